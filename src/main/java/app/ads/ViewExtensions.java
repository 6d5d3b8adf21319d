/*
 * Checks form fields for the feedback screens by setting an inline error on each failing EditText
 * and returning whether all passed, plus a short toast helper. Errors are only set here, never
 * cleared.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import id.lanmevia.vpnplus.R;

/** Form helpers of the feedback screens: field checks that mark the field, and a short notice. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Marks every blank field with an error; true when none is blank. */
    public static boolean validateNotEmpty(List<EditText> fields) {
        boolean allFilled = true;
        // Every field is checked even after a blank one, so all blank fields are marked at once;
        // whitespace-only text counts as blank because of trim, and an empty list gives true.
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(field.getContext().getString(R.string.feedback_field_required));
                allFilled = false;
            }
        }
        return allFilled;
    }

    /** Marks the field with an error unless it holds an email address. */
    public static boolean validateEmail(EditText field) {
        // Leading and trailing spaces are dropped before matching Android's EMAIL_ADDRESS pattern.
        if (Patterns.EMAIL_ADDRESS.matcher(field.getText().toString().trim()).matches()) {
            return true;
        }
        field.setError(field.getContext().getString(R.string.feedback_invalid_email));
        return false;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
