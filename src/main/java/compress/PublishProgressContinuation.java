package compress;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import kotlin.jvm.functions.Function2;

/* compiled from: ProcessViewModel.kt */
@DebugMetadata(c = "id.lanmevia.imageapp.ui.process.ProcessViewModel$publishProgress$1", f = "ProcessViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int progress;
    public final ProcessViewModel viewModel;

    public PublishProgressContinuation(ProcessViewModel viewModel, int progress, Continuation<? super PublishProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.progress = progress;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The listener is read when this step runs, so a listener set after the step was created
        // is still used.
        CompressProcessListener compressProcessListener = this.viewModel.listener;
        // With no listener the branch ends in throw null, so onProgress is never called.
        if (compressProcessListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("compressProcessListener");
            throw null;
        }
        // Boxes the stored int for the listener's Integer parameter.
        compressProcessListener.onProgress(new Integer(this.progress));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PublishProgressContinuation(this.viewModel, this.progress, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Makes a fresh copy through create and runs its body at once.
        return ((PublishProgressContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
