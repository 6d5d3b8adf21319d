/*
 * Shows a dialog from R.layout.dialog_fragment_attention_replace with a checkbox row and a dismiss
 * button, and reports a Boolean through the onSubmit callback given to the constructor. Views are
 * found by id through findCachedView and kept in viewCache until onDestroyView or clearViewCache
 * empties it. onViewCreated sets the check button's tag to FALSE and tells onSubmit, then gives
 * one CheckboxClickListener with action 1 to both the row and the button, and one with action 0 to
 * the dismiss button.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.Unit;

import selection.ViewSelectionHelper;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseDialogFragment;

public final class AttentionReplaceDialog extends BaseDialogFragment {
    /**
     * Keyed by resource id and filled only on a successful lookup; it holds views of the current
     * view hierarchy only.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The constructor accepts a consumer of Boolean or a supertype and stores it under this
     * narrower type; the unchecked cast holds because only Boolean values are passed to invoke.
     */
    public final Function1<Boolean, Unit> onSubmit;

    /**
     * Returns the view for an id from the cache, or searches the dialog's view and stores a hit.
     * Returns null when there is no view or nothing matches.
     */
    public final View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the map from holding old views, so the next
        // onViewCreated searches the new hierarchy.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every run of onViewCreated starts the checkbox unchecked. The tag becomes FALSE and onSubmit is
        // told false before any click, so the caller's value resets each time.
        AppCompatImageButton uncheckedButton = (AppCompatImageButton) findCachedView(R.id.btn_check);
        Boolean unchecked = Boolean.FALSE;
        uncheckedButton.setTag(unchecked);
        this.onSubmit.invoke(unchecked);
        AppCompatImageButton checkButton = (AppCompatImageButton) findCachedView(R.id.btn_check);
        Intrinsics.checkNotNullExpressionValue(checkButton, "btn_check");
        // Runs after the tag has been set to FALSE.
        ViewSelectionHelper.updateCheckState(checkButton);
        // The same listener instance serves both the row and the button, so a tap on either goes
        // through action 1.
        CheckboxClickListener listeners = new CheckboxClickListener(this, 1);
        LinearLayout checkbox = (LinearLayout) this.findCachedView(R.id.llCheckbox);
        checkbox.setOnClickListener(listeners);
        ((AppCompatImageButton) this.findCachedView(R.id.btn_check)).setOnClickListener(listeners);
        ((AppCompatButton) findCachedView(R.id.btnDialogResultDismiss)).setOnClickListener(new CheckboxClickListener(this, 0));
    }

    public AttentionReplaceDialog(Function1<? super Boolean, Unit> consumer) {
        super();
        Intrinsics.checkNotNullParameter(consumer, "onSubmit");
        this.onSubmit = (Function1<Boolean, Unit>) consumer;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_fragment_attention_replace, viewGroup, false);
    }
}
