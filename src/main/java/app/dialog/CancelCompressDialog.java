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

/**
 * Dialog for aborting a compression. The abort button (action 1) runs onSubmit before dismiss;
 * the other button (action 0) only dismisses.
 */
public final class CancelCompressDialog extends BaseDialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Function0<Unit> onSubmit;

    /**
     * Looks a view up under the dialog's view once and caches it by id. Returns null while there is
     * no view or the id is absent. A miss is not cached, so a later call searches again.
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

    public CancelCompressDialog(Function0<Unit> onSubmit) {
        super();
        Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
        this.onSubmit = onSubmit;

    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * The layout must contain btnDialogCancelAbort and btnDialogAbortCompress, because onViewCreated
     * casts both lookups straight to AppCompatButton.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_fragment_cancel_compress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((AppCompatButton) findCachedView(R.id.btnDialogCancelAbort)).setOnClickListener(new DismissClickListener(this, 0));
        ((AppCompatButton) findCachedView(R.id.btnDialogAbortCompress)).setOnClickListener(new DismissClickListener(this, 1));
    }
}
