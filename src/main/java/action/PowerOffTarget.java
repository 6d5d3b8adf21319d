/*
 * Binds a Glide drawable load to MainActivity's connectIndicator, which is read once at
 * construction, so the activity's views must exist by then.
 */
package action;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import id.lanmevia.vpnplus.ui.main.MainActivity;

/**
 * Glide target that puts the "VPN off" power icon on the connect indicator of the main screen.
 */
public final class PowerOffTarget extends DrawableImageViewTarget {

    public PowerOffTarget(MainActivity activity) {
        super(activity.connectIndicator);
    }
}
