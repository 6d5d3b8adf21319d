package app.more;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Callable form of applyVpnOnTheme, run once in onViewCreated for the starting state.
 */
public final class VpnOnCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final MoreFragment fragment;

    public VpnOnCallback(MoreFragment moreFragment) {
        super(0);
        this.fragment = moreFragment;
    }

    @Override
    public Object invoke() {
        MoreFragment.applyVpnOnTheme(this.fragment);
        return Unit.INSTANCE;
    }
}
