/*
 * Each run goes through invoke, which makes a fresh copy with create and starts its invokeSuspend;
 * the label switch there is the coroutine's state machine. State 0 sums both lists on the
 * dispatcher the caller launched it on, stores the totals on the view model, and suspends in
 * withContext until the callback has run on the main dispatcher. State 1 is the resume after that.
 * The callback receives the same ImageResult object that was stored on the view model.
 */
package result;

import app.result.ResultViewCallbacks;

import compress.model.MediaImage;
import compress.model.ImageResult;

import id.lanmevia.imageapp.ui.result.ResultViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body of the result screen's size summary. lists is {originals, compressed copies}: the
 * file sizes of each list are added up into the view model's imageResult, which then goes to the
 * result callback on the main thread.
 */
public final class SyncImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    public final ArrayList<MediaImage>[] lists;
    /**
     * Resume point: 0 on the first run and 1 once the main-thread step has been entered, so a
     * resume never measures the files again.
     */
    private int label;

    public SyncImagesCoroutine(ResultViewModel viewModel, ArrayList<MediaImage>[] lists, Continuation<? super SyncImagesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.lists = lists;
    }

    /** Sum of the file sizes in bytes; a missing file counts 0. */
    public static long totalSize(ArrayList<MediaImage> images) {
        // Example: files of 1200 and 800 bytes plus a deleted one give 2000.
        long total = 0L;
        for (MediaImage image : images) {
            total += new File(image.path).length();
        }
        return total;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Index 0 must hold the originals and index 1 the copies; an array with fewer than
                // two lists throws here.
                final ImageResult imageResult = new ImageResult(totalSize(this.lists[0]), totalSize(this.lists[1]));
                this.viewModel.imageResult = imageResult;
                final ResultViewModel model = this.viewModel;
                Function2<CoroutineScope, Continuation<? super Unit>, Object> onMain = (scope, continuation) -> {
                    ResultViewCallbacks callback = model.getResultCallback();
                    callback.onResultLoaded(imageResult);
                    return Unit.INSTANCE;
                };
                // Set before withContext, so the resume it triggers enters case 1 instead of
                // measuring again.
                this.label = 1;
                Object state = BuildersKt.withContext(Dispatchers.getMain(), onMain, this);
                if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return state;
                }
                break;
            case 1:
                // An exception thrown by the callback arrives here as a failure result and is
                // rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SyncImagesCoroutine(this.viewModel, this.lists, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyncImagesCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
