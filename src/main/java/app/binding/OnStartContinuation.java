package app.binding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched from BaseFragmentBinding.onStart that calls onFirstStart on the stored
 * fragment.
 */
@DebugMetadata(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$onStart$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragmentBinding fragment;

    @Override
    public Object invoke(Object value, Object completion) {
        return ((OnStartContinuation) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public OnStartContinuation(BaseFragmentBinding fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the fragment into a new instance bound to completion. invoke then runs that
        // instance with the unit value.
        return (Continuation<Unit>) (Continuation) new OnStartContinuation(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.fragment.onFirstStart();
        return Unit.INSTANCE;
    }
}
