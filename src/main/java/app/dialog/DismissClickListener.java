package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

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
                DialogFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                CancelCompressDialog cancelCompressDialog = this.owner;
                Intrinsics.checkNotNullParameter(cancelCompressDialog, "this$0");
                // The submit callback runs before y0, so if it throws, y0 is never reached.
                cancelCompressDialog.onSubmit.invoke();
                cancelCompressDialog.dismiss();
                return;
        }
    }
}
