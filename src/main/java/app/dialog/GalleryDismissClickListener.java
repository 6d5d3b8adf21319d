package app.dialog;

import android.view.View;

/**
 * Listener for both GalleryInfoDialog buttons. The codes are the reverse of DismissClickListener:
 * here 0 is the one that runs the callback.
 */
public final class GalleryDismissClickListener implements View.OnClickListener {

    public final int action;
    public final GalleryInfoDialog owner;

    public GalleryDismissClickListener(GalleryInfoDialog galleryInfoDialog, int action) {
        this.action = action;
        this.owner = galleryInfoDialog;
    }

    // 0 runs the submit callback before closing; any other value only closes the dialog.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GalleryInfoDialog galleryInfoDialog = this.owner;
                // onSubmit runs before dismiss, so if it throws, dismiss is not reached.
                galleryInfoDialog.onSubmit.invoke();
                galleryInfoDialog.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
