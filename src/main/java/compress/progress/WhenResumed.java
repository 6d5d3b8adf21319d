/*
 * Registers a one-shot observer on the fragment's view lifecycle: run adds it, and the first
 * onResume unregisters it and then runs the action. A lifecycle replays its current state to a
 * newly added observer, so an already resumed view runs the action inside the run call itself.
 */
package compress.progress;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs a screen change of the progress screen once its view is resumed: at once when it is, else
 * when the user comes back to the app (a fragment transaction after the state was saved throws).
 * Never runs once the view is gone. The fragment must have its view.
 */
public final class WhenResumed implements DefaultLifecycleObserver {
    private final Runnable action;

    private WhenResumed(Runnable action) {
        this.action = action;
    }

    public static void run(Fragment fragment, Runnable action) {
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new WhenResumed(action));
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        action.run();
    }
}
