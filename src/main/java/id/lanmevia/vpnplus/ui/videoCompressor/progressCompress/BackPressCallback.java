package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled from creation. While registered, back presses on this screen are swallowed.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
        // Back presses are consumed without any action
    }
}
