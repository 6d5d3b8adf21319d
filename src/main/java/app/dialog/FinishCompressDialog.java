package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.compress.ui.ClickHandler;

import kotlin.Unit;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseDialogFragment;

/**
 * Dialog shown after compression, with a single back-to-main button whose clicks go to
 * ClickHandler.
 */
public final class FinishCompressDialog extends BaseDialogFragment {
    public static final FinishCompressCompanion Companion = new FinishCompressCompanion((DefaultConstructorMarker) null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Function0<Unit> onSubmit;

    public static final class FinishCompressCompanion {
        public FinishCompressCompanion() {
        }

        public FinishCompressCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Sets u0 to false and makes z0 non-cancelable, then attaches the button listener.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setCancelable(false);
        Dialog dialog1 = this.getDialog();
        // z0 may be null here, so cancelability is only set when a Dialog exists.
        if (dialog1 != null) {
            dialog1.setCancelable(false);
        }
        // This is the same lookup as findCachedView in the other dialogs, written inline. A cached
        // hit is reused, a newly found view is cached, and a null X or a missing id leaves map2
        // null.
        Map<Integer, View> map = this.viewCache;
        View map2 = map.get(Integer.valueOf(R.id.btnDialogBackToMain));
        if (map2 == null) {
            View view2 = this.getView();
            if (view2 == null) {
                map2 = null;
            } else {
                map2 = view2.findViewById(R.id.btnDialogBackToMain);
                if (map2 == null) {
                    map2 = null;
                } else {
                    map.put(Integer.valueOf(R.id.btnDialogBackToMain), map2);
                }
            }
        }
        ((AppCompatButton) map2).setOnClickListener(new ClickHandler(this));
    }

    public FinishCompressDialog(Function0<Unit> onSubmit) {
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
        return inflater.inflate(R.layout.dialog_fragment_finish_compress, container, false);
    }
}
