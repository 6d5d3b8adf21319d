package app.media;

import android.content.Context;

import app.factory.FragmentFactory;
import app.dialog.CompressDialog;
import app.dialog.CompressDialogArgs;

public final class ImageLoaderFactory extends FragmentFactory {

    /**
     * Always returns null, so callers receive no dialog from this factory.
     */
    @Override
    public CompressDialog createFragment(Context context, CompressDialogArgs args) {
        return null;
    }
}
