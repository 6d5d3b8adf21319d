/*
 * Bridges a Dexter single-permission check to a callback: a grant runs the stored function, a
 * denial does nothing, and a rationale prompt just lets the request go on.
 */
package app.videocompress.confirm;

import kotlin.Unit;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class CameraPermissionListener implements PermissionListener {
    public final kotlin.jvm.functions.Function0<Unit> onGranted;

    public CameraPermissionListener(kotlin.jvm.functions.Function0<Unit> onGranted) {
        this.onGranted = onGranted;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The stored function is the only work done on grant, so a denied permission leaves the
        // screen unchanged.
        onGranted.invoke();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues straight to the system prompt without showing any rationale; a null token is
        // ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
