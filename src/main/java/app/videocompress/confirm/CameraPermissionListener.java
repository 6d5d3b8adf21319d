package app.videocompress.confirm;

import bi.q_2;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Turns Dexter's single-permission callbacks into one plain callback that runs only on a grant.
 */
public final class CameraPermissionListener implements PermissionListener {
    public final ki.a_2<q_2> onGranted;

    public CameraPermissionListener(ki.a_2<q_2> onGranted) {
        this.onGranted = onGranted;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        onGranted.b();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Dexter holds the request on this token. Continuing shows the system dialog again;
        // otherwise the request never completes.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
