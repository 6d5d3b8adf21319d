package app.more;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Callable form of applyVpnOffTheme, run once in onViewCreated for the starting state.
 */
public final class VpnOffCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final MoreFragment fragment;

    public VpnOffCallback(MoreFragment moreFragment) {
        super(0);
        this.fragment = moreFragment;
    }

    @Override
    public Object invoke() {
        MoreFragment.applyVpnOffTheme(this.fragment);
        return Unit.INSTANCE;
    }
}
