/*
 * A stateless no-op Action, so the one shared INSTANCE serves every subscription that needs an
 * onComplete.
 */
package app.bundle;

import io.reactivex.functions.Action;

/**
 * onComplete of the video progress subscription (ProgressCompressFragment): nothing to do, the
 * compressor's own callback finishes the screen.
 */
public final class CompleteCallback implements Action {
    public static final CompleteCallback INSTANCE = new CompleteCallback();

    @Override
    public void run() {
    }
}
