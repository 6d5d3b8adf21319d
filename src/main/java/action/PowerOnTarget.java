/*
 * Binds a Glide drawable load to MainActivity's connectIndicator, read once when the target is
 * built, so the activity's views must already be set up.
 */
package action;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import id.lanmevia.vpnplus.ui.main.MainActivity;

/**
 * Glide target that puts the "VPN on" power icon on the connect indicator of the main screen.
 */
public final class PowerOnTarget extends DrawableImageViewTarget {

    public PowerOnTarget(MainActivity activity) {
        super(activity.connectIndicator);
    }
}
