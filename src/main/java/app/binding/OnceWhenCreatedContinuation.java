/*
 * Coroutine body that holds a no-argument callable and runs it once per launch, returning Unit.
 * The launcher calls invoke, create copies the callable into an instance bound to the given
 * completion, and invokeSuspend then runs it.
 */
package app.binding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched from BaseFragmentBinding.onViewCreated that calls the stored callable.
 */
@DebugMetadata(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$callOnceWhenCreated$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnceWhenCreatedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
public final Function0<Unit> callable;

@Override
public Object invoke(Object value, Object completion) {
    // Each run builds a fresh instance through create, so the callable runs once per launch.
    return ((OnceWhenCreatedContinuation) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
}

public OnceWhenCreatedContinuation(Function0<Unit> callable, Continuation completion) {
    // Arity 2 matches the value and completion pair that invoke receives.
    super(2, completion);
    this.callable = callable;
}

@Override
public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new OnceWhenCreatedContinuation(this.callable, completion);
}

@Override
public final Object invokeSuspend(Object $result) {
    // A failed result passed in is rethrown here, so the callable is skipped.
    ResultKt.throwOnFailure($result);
    // The body has no suspension points, so it completes on its first call.
    this.callable.invoke();
    return Unit.INSTANCE;
}
}
