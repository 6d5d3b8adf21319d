package app.more;

import bi.q_2;

import li.g_2;

/**
 * Callable form of applyVpnOffTheme, run once in h0 for the starting state.
 */
public final class VpnOffCallback extends g_2 implements ki.a_2 {
    public final MoreFragment fragment;

    public VpnOffCallback(MoreFragment moreFragment) {
        super(0);
        this.fragment = moreFragment;
    }

    @Override
    public Object b() {
        MoreFragment.applyVpnOffTheme(this.fragment);
        return q_2.a;
    }
}
