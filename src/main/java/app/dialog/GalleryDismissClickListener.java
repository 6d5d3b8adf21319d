package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for both GalleryInfoDialog buttons. The codes are the reverse of DismissClickListener:
 * here 0 is the one that runs the callback.
 */
public final class GalleryDismissClickListener implements View.OnClickListener {

    public final int action;
    public final GalleryInfoDialog owner;

    public GalleryDismissClickListener(GalleryInfoDialog galleryInfoDialog, int i) {
        this.action = i;
        this.owner = galleryInfoDialog;
    }

    // 0 runs the submit callback before closing; any other value only closes the dialog.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GalleryInfoDialog galleryInfoDialog = this.owner;
                Intrinsics.checkNotNullParameter(galleryInfoDialog, "this$0");
                // onSubmit runs before y0, so if it throws, y0 is not reached.
                galleryInfoDialog.onSubmit.invoke();
                galleryInfoDialog.dismiss();
                return;
            default:
                DialogFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
        }
    }
}
