package app.dialog;

import android.view.View;

/**
 * Listener shared by both CancelCompressDialog buttons. The action code fixed at construction
 * picks the branch.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final CancelCompressDialog owner;

    public DismissClickListener(CancelCompressDialog cancelCompressDialog, int action) {
        this.action = action;
        this.owner = cancelCompressDialog;
    }

    // 0 only closes the dialog; any other value runs the submit callback first.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                CancelCompressDialog cancelCompressDialog = this.owner;
                // The submit callback runs before dismiss, so if it throws, dismiss is never reached.
                cancelCompressDialog.onSubmit.invoke();
                cancelCompressDialog.dismiss();
                return;
        }
    }
}
