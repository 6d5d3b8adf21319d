package app.binding;

import bi.q_2;

import ei.d_2;

import app.ads.lw1;

import gi.e_2;
import gi.h_2;

import ki.a_2;
import ki.p_2;

/**
 * Coroutine body launched from BaseFragmentBinding.h0 that calls the stored callable.
 */
@e_2(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$callOnceWhenCreated$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnceWhenCreatedContinuation extends h_2 implements p_2 {
public final a_2<q_2> $callable;

@Override
public Object m(Object p1, Object p2) {
    // Each run builds a fresh instance through a, so the callable runs once per launch.
    return ((OnceWhenCreatedContinuation) (d_2) a(p1, (d_2) p2)).n(q_2.a);
}

public OnceWhenCreatedContinuation(a_2<q_2> p1, d_2 p2) {
    super(2, p2);
    this.$callable = p1;
}

@Override
public final d_2<q_2> a(Object p1, d_2<?> p2) {
    return (d_2<q_2>) (d_2) new OnceWhenCreatedContinuation(this.$callable, p2);
}

@Override
public final Object n(Object $result) {
    lw1.l($result);
    this.$callable.b();
    return q_2.a;
}
}
