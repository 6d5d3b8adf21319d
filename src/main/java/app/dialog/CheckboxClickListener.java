/*
 * One listener class serves the dialog's clickable views, told apart by the action number given at
 * construction. The checked state is not kept here but in the Boolean tag on btn_check, found
 * through owner.findCachedView, so every listener instance shares it.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import id.lanmevia.vpnplus.R;

import selection.ViewSelectionHelper;

/**
 * Listener of the AttentionReplaceDialog. Action 1 (the "don't show again" row and its check
 * button) flips the check state held in btn_check's tag, redraws it and hands the new state to
 * onSubmit; action 0 (the dismiss button) closes the dialog.
 */
public final class CheckboxClickListener implements View.OnClickListener {

    public final AttentionReplaceDialog owner;
    public final int action;

    public CheckboxClickListener(AttentionReplaceDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            AppCompatImageButton checkButton = (AppCompatImageButton) owner.findCachedView(R.id.btn_check);
            // A missing tag counts as unchecked, so the first click yields true and each later
            // click flips the stored value.
            Boolean checked = !Boolean.TRUE.equals(checkButton.getTag());
            checkButton.setTag(checked);
            ViewSelectionHelper.updateCheckState(checkButton);
            owner.onSubmit.invoke(checked);
        } else {
            owner.dismiss();
        }
    }
}
