package app.binding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched from BaseFragmentBinding.f0 that calls onFirstStart on the stored
 * fragment.
 */
@DebugMetadata(c = "id.lanmevia.vpnplus.utils.abstraction.BaseFragmentBinding$onStart$1", f = "BaseFragmentBinding.kt", l = {}, m = "invokeSuspend")
public final class OnStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragmentBinding $fragment;

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((OnStartContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnStartContinuation(BaseFragmentBinding p1, Continuation p2) {
        super(2, p2);
        this.$fragment = p1;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> p2) {
        // Copies the fragment into a new instance bound to p2. m then runs that instance with the
        // unit value.
        return (Continuation<Unit>) (Continuation) new OnStartContinuation(this.$fragment, p2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.$fragment.onFirstStart();
        return Unit.INSTANCE;
    }
}
