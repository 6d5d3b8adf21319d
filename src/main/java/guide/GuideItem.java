/*
 * A mutable holder that callers fill through the setters and that GuideSequence and GuideView read
 * when the item is shown; icon has no setter and is assigned directly.
 */
package guide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One step of a first-run guide: the view it points at, a title, a description, the overlay
 * colour and the close icon.
 */
public class GuideItem {
    public final Activity activity;
    public String primaryText;
    public String secondaryText;
    /**
     * Opaque black by default; GuideView keeps only the RGB part and sets its own alpha.
     */
    public int backgroundColor = 0xFF000000;
    public Drawable icon;
    public View target;

    public GuideItem(Activity activity) {
        this.activity = activity;
    }

    public void setPrimaryText(String text) {
        primaryText = text;
    }

    public void setSecondaryText(String text) {
        secondaryText = text;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTarget(View view) {
        target = view;
    }
}
