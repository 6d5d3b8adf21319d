package app.binding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched from BaseFragmentBinding.h0 that calls the stored callable.
 */
@DebugMetadata(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$callOnceWhenCreated$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnceWhenCreatedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
public final Function0<Unit> $callable;

@Override
public Object invoke(Object p1, Object p2) {
    // Each run builds a fresh instance through a, so the callable runs once per launch.
    return ((OnceWhenCreatedContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
}

public OnceWhenCreatedContinuation(Function0<Unit> p1, Continuation p2) {
    super(2, p2);
    this.$callable = p1;
}

@Override
public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
    return (Continuation<Unit>) (Continuation) new OnceWhenCreatedContinuation(this.$callable, p2);
}

@Override
public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    this.$callable.invoke();
    return Unit.INSTANCE;
}
}
