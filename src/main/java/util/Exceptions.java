/*
 * Static helpers that colour a window's status bar from a colour resource. For video screens they
 * choose that colour and a background picture from the VPN state, applying them through
 * applyThemeColor and Glide.
 */
package util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import id.lanmevia.vpnplus.R;

/**
 * Screen colouring helpers used by CompressAllActivity and the video screens.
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
        // The window comes from activity and the colour from context, so the two may be different
        // activities.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Status bar colour and background picture of a video screen for the VPN state. Styling failures
     * are ignored, as on the other video screens.
     */
    public static void styleVideoScreen(Fragment fragment, ImageView background, boolean vpnOn) {
        try {
            // requireActivity and requireContext throw when the fragment is detached; the catch
            // below then leaves the screen unstyled.
            Activity activity = fragment.requireActivity();
            // For example, vpnOn true gives colorVpnOn with bg_media_compress_on, and false gives
            // the off pair.
            applyThemeColor(activity, activity, vpnOn ? R.color.colorVpnOn : R.color.colorVpnOff);
            Glide.with(fragment.requireContext()).load(vpnOn ? R.drawable.bg_media_compress_on : R.drawable.bg_media_compress_off).into(background);
        } catch (Exception e) {
            // Styling failures are ignored
        }
    }
}
