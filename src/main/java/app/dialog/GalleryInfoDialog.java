/*
 * Shows a dialog from R.layout.dialog_fragment_gallery_info with two buttons. btnDialogOpenGallery
 * gets a GalleryDismissClickListener with action 0, which runs onSubmit and then dismisses.
 * btnDialogCancel gets action 1, which only dismisses. Views come through findCachedView and stay
 * in viewCache until onDestroyView or clearViewCache.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseDialogFragment;

public final class GalleryInfoDialog extends BaseDialogFragment {
    /**
     * Emptied at 382, so after the view is recreated the lookups find the new views and not stale
     * ones.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Public so GalleryDismissClickListener can invoke it; it is never null, because the
     * constructor checks it.
     */
    public final Function0<Unit> onSubmit;

    /**
     * Caches views by id under the dialog's view. Returns null when there is no view or the id is
     * absent; misses are not stored.
     */
    public View findCachedView(int id) {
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
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public GalleryInfoDialog(Function0<Unit> onSubmit) {
        super();

        Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
        this.onSubmit = onSubmit;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment adds the view to the container itself.
        return inflater.inflate(R.layout.dialog_fragment_gallery_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both lookups are cast straight to AppCompatButton, so the layout must contain both ids;
        // a missing one yields null and setOnClickListener throws.
        Intrinsics.checkNotNullParameter(view, "view");
        ((AppCompatButton) findCachedView(R.id.btnDialogOpenGallery)).setOnClickListener(new GalleryDismissClickListener(this, 0));
        ((AppCompatButton) findCachedView(R.id.btnDialogCancel)).setOnClickListener(new GalleryDismissClickListener(this, 1));
    }
}
