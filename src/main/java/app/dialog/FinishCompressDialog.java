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

import kotlin.jvm.internal.Intrinsics;

import ui.BaseDialogFragment;

/**
 * Dialog shown after compression, with a single back-to-main button whose clicks go to
 * ClickHandler.
 */
public final class FinishCompressDialog extends BaseDialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Function0<Unit> onSubmit;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Makes the fragment and its dialog non-cancelable, then attaches the button listener.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        // The dialog may be null here, so cancelability is only set when a Dialog exists.
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // This is the same lookup as findCachedView in the other dialogs, written inline. A cached
        // hit is reused, a newly found view is cached, and no view or a missing id leaves button
        // null.
        Map<Integer, View> map = this.viewCache;
        View button = map.get(Integer.valueOf(R.id.btnDialogBackToMain));
        if (button == null) {
            View root = this.getView();
            if (root == null) {
                button = null;
            } else {
                button = root.findViewById(R.id.btnDialogBackToMain);
                if (button == null) {
                    button = null;
                } else {
                    map.put(Integer.valueOf(R.id.btnDialogBackToMain), button);
                }
            }
        }
        ((AppCompatButton) button).setOnClickListener(new ClickHandler(this));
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
