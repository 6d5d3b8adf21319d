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

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseDialogFragment;

/**
 * Dialog for aborting a compression. The abort button (action 1) runs onSubmit before y0; the
 * other button (action 0) only calls y0.
 */
public final class CancelCompressDialog extends BaseDialogFragment {
    public static final CancelCompressCompanion Companion = new CancelCompressCompanion((DefaultConstructorMarker) null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Function0<Unit> onSubmit;

    public static final class CancelCompressCompanion {
        public CancelCompressCompanion() {

        }

        public CancelCompressCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Looks a view up under X once and caches it by id. Returns null while X is null or the id is
     * absent. A miss is not cached, so a later call searches again.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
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
     * The layout must contain btnDialogCancelAbort and btnDialogAbortCompress, because h0 casts
     * both lookups straight to AppCompatButton.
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
