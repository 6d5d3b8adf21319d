package util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Screen colouring helper used by CompressAllActivity; also RxJava's throwIfFatal.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Colours the status bar of {@code activity} with the colour resource {@code colorRes}, resolved
     * against {@code context}. Translucent status is cleared and system bar backgrounds are drawn,
     * otherwise the colour has no visible effect.
     */
    public static void applyThemeColor(Activity activity, Activity context, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
    }

    /** RxJava 2's Exceptions.throwIfFatal, which app/rx and app/reactive call under this name. */
    public static void throwIfFatal(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}
