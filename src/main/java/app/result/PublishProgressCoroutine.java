/*
 * Kotlin coroutine body that reports a changed item index to the result view model's callback. It
 * has no suspension points, so a run goes straight through: rethrow a failed resume value, then
 * call onItemChanged with the stored index. create and invoke each build a fresh instance bound to
 * the given continuation.
 */
package app.result;

import kotlin.ResultKt;

import id.lanmevia.imageapp.ui.result.ResultViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.lanmevia.imageapp.ui.result.ResultViewModel$publishProgressGenerateResult$1", f = "ResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    public final int index;

    public PublishProgressCoroutine(ResultViewModel viewModel, int index, Continuation<? super PublishProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PublishProgressCoroutine(this.viewModel, this.index, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        PublishProgressCoroutine coroutine = new PublishProgressCoroutine(this.viewModel, this.index, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body itself instead of resuming the fresh copy; throwOnFailure on Unit
        // never throws.
        ResultKt.throwOnFailure(unit);
        coroutine.viewModel.getResultCallback().onItemChanged(coroutine.index);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result handed in on resume is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(result);
        this.viewModel.getResultCallback().onItemChanged(this.index);
        return Unit.INSTANCE;
    }
}
