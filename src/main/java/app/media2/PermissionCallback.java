/*
 * Dexter single-permission listener that runs the supplied callback when the permission is
 * granted, does nothing on denial, and continues the request without showing a rationale whenever
 * a rationale would be due and a token is given.
 */
package app.media2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class PermissionCallback implements PermissionListener {
	public final Function0<Unit> callback;

	public PermissionCallback(Function0<Unit> callback) {
		this.callback = callback;
	}

	public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
	}

	public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
		// A null token is skipped, which leaves the pending request unresumed.
		if (permissionToken != null) {
			permissionToken.continuePermissionRequest();
		}
	}

	public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
		this.callback.invoke();
	}
}
