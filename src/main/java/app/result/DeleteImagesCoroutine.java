/*
 * A SuspendLambda: invoke creates a fresh instance bound to the completion and runs invokeSuspend
 * once, which calls executeGenerateResult with this object as its continuation. If that call
 * suspends, the marker is returned and the coroutine machinery later resumes invokeSuspend with
 * label 1, which only rethrows a failure and returns Unit.
 */
package app.result;

import android.content.Context;

import compress.model.MediaImage;

import id.lanmevia.imageapp.ui.result.ResultViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the result screen's Finish button: runs executeGenerateResult
 * (GenerateResult.kt) with lists = {compressed copies, originals, selected copies}.
 */
public final class DeleteImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    public final Context context;
    public final ArrayList<MediaImage>[] lists;
    /**
     * 0 before the work starts and 1 once executeGenerateResult has been called; any other value
     * means a resume without a start.
     */
    private int label;

    public DeleteImagesCoroutine(ResultViewModel viewModel, Context context, ArrayList<MediaImage>[] lists, Continuation<? super DeleteImagesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.lists = lists;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is advanced before the call, so a resume after suspension takes the
                // case 1 branch instead of running the work twice.
                this.label = 1;
                Object state = GenerateResultKt.executeGenerateResult(this.viewModel, this.context, this.lists, this);
                if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return state;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies the captured fields into a new instance, so each invocation has its own
        // label.
        return (Continuation<Unit>) (Continuation) new DeleteImagesCoroutine(this.viewModel, this.context, this.lists, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteImagesCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
