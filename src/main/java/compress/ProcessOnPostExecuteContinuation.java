package compress;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import compress.model.MediaImage;
import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/* compiled from: ProcessViewModel.kt */
@DebugMetadata(c = "id.lanmevia.imageapp.ui.process.ProcessViewModel$onPostExecute$1", f = "ProcessViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProcessOnPostExecuteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<MediaImage>[] lists;
    public final ProcessViewModel viewModel;

    public ProcessOnPostExecuteContinuation(ProcessViewModel viewModel, ArrayList<MediaImage>[] lists, Continuation<? super ProcessOnPostExecuteContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.lists = lists;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The listener is read when this step runs, not when it is created, so a listener set in
        // between is still used.
        CompressProcessListener compressProcessListener = this.viewModel.listener;
        // With no listener the branch ends in throw null, so onComplete is never reached.
        if (compressProcessListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("compressProcessListener");
            throw null;
        }
        compressProcessListener.onComplete(this.lists);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh copy that carries the same view model and lists.
        return (Continuation<Unit>) (Continuation) new ProcessOnPostExecuteContinuation(this.viewModel, this.lists, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Makes a fresh copy through create and runs its body at once.
        return ((ProcessOnPostExecuteContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
