package app.binding;

import bi.q_2;

import ei.d_2;

import app.ads.lw1;

import gi.e_2;
import gi.h_2;

import ki.p_2;

/**
 * Coroutine body launched from BaseFragmentBinding.f0 that calls onFirstStart on the stored
 * fragment.
 */
@e_2(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$onStart$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnStartContinuation extends h_2 implements p_2 {
    public final BaseFragmentBinding $fragment;

    @Override
    public Object m(Object p1, Object p2) {
        return ((OnStartContinuation) (d_2) a(p1, (d_2) p2)).n(q_2.a);
    }

    public OnStartContinuation(BaseFragmentBinding p1, d_2 p2) {
        super(2, p2);
        this.$fragment = p1;
    }

    @Override
    public final d_2<q_2> a(Object p1, d_2<?> p2) {
        // Copies the fragment into a new instance bound to p2. m then runs that instance with the
        // unit value.
        return (d_2<q_2>) (d_2) new OnStartContinuation(this.$fragment, p2);
    }

    @Override
    public final Object n(Object $result) {
        lw1.l($result);
        this.$fragment.onFirstStart();
        return q_2.a;
    }
}
