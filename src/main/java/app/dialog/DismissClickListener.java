package app.dialog;

import android.view.View;

import androidx.fragment.app.n_2;

import runtime.Intrinsics;

/**
 * Listener shared by both CancelCompressDialog buttons. The action code fixed at construction
 * picks the branch.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final CancelCompressDialog owner;

    public DismissClickListener(CancelCompressDialog cancelCompressDialog, int i) {
        this.action = i;
        this.owner = cancelCompressDialog;
    }

    // 0 only closes the dialog; any other value runs the submit callback first.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                n_2 fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.y0(false, false);
                return;
            default:
                CancelCompressDialog cancelCompressDialog = this.owner;
                Intrinsics.checkNotNullParameter(cancelCompressDialog, "this$0");
                // The submit callback runs before y0, so if it throws, y0 is never reached.
                cancelCompressDialog.onSubmit.run();
                cancelCompressDialog.y0(false, false);
                return;
        }
    }
}
