package app.factory;

import android.content.Context;

import compress.CompressDialog;
import compress.CompressDialogArgs;

/**
 * Subclasses decide which CompressDialog to build for the given context and arguments.
 */
public abstract class FragmentFactory {
    public abstract CompressDialog createFragment(Context context, CompressDialogArgs args);
}
