/*
 * Draws a check button from one of two drawables. The state is not stored here but in the button's
 * tag, which a caller sets before calling updateCheckState so that the drawn image matches it.
 */
package selection;

import android.widget.ImageButton;

import id.lanmevia.vpnplus.R;

/**
 * Draws the checked or unchecked state of a check button (result rows, the attention dialog).
 */
public final class ViewSelectionHelper {

    public static void markSelected(ImageButton button) {
        button.setImageResource(R.drawable.ic_check_selected);
    }

    public static void markUnselected(ImageButton button) {
        button.setImageResource(R.drawable.ic_check_unselected);
    }

    /**
     * Shows the state held in the button's tag: Boolean true is checked, anything else unchecked.
     */
    public static void updateCheckState(ImageButton button) {
        if (Boolean.TRUE.equals(button.getTag())) {
            markSelected(button);
        } else {
            markUnselected(button);
        }
    }
}
