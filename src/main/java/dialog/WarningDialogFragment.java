/*
 * Inflates the warning layout on a transparent window and hooks its single button to a
 * ClickHandler given this fragment. The action lives only in the onConfirm field, not in the
 * arguments, so it does not survive re-creation. The system rebuilds a fragment through its public
 * no-argument constructor, which puts a no-op action in its place.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.compress.ui.ClickHandler;

import id.lanmevia.vpnplus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user that the picked video is too small to be worth compressing (video tab). Its
 * button runs onConfirm and closes the dialog (ClickHandler kind 3).
 */
public final class WarningDialogFragment extends DialogFragment {
    public final Function0<Unit> onConfirm;

    public WarningDialogFragment(@NonNull Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    /** Used when the system re-creates the dialog: the button then only closes it. */
    public WarningDialogFragment() {
        this(app.media2.NoOpAction.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skipped when there is no dialog window; otherwise the transparent background leaves only
        // the layout's own shape visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_warning, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnWarningOk).setOnClickListener(new ClickHandler(this));
    }
}
