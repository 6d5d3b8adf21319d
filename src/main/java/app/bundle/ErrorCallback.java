/*
 * Turns an error from the video preparation stream into a failed compression. The throwable is
 * logged with its stack trace, and its toString text goes to ProgressObserver.fail, which reports
 * it through the compressor callback's failure path.
 */
package app.bundle;

import android.util.Log;

import app.observer.ProgressObserver;

import io.reactivex.functions.Consumer;

/**
 * onError of the video progress subscription (ProgressCompressFragment): the video could not be
 * read or saved for compression. It is logged and reported as a failed compression (the user is
 * told and is back on the confirmation).
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final ProgressObserver observer;

    public ErrorCallback(ProgressObserver observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("ProgressCompress", "Video could not be prepared for compression", throwable);
        observer.fail(String.valueOf(throwable));
    }
}
