/*
 * An abstract DialogFragment that requires every subclass to supply clearViewCache.
 */
package ui;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. Each dialog keeps a cache of the views it looked up and empties it
 * through clearViewCache.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract void clearViewCache();
}
