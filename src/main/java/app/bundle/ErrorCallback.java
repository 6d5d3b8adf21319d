package app.bundle;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * onError of the video progress subscription (ProgressCompressFragment): the error is logged, so
 * RxJava does not escalate it; the screen stays where it is and can be left with cancel.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    @Override
    public void accept(Throwable throwable) {
        Log.e("ProgressCompress", "Video could not be prepared for compression", throwable);
    }
}
