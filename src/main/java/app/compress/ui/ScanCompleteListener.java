/*
 * Callback for finished media scans that only logs the scanned path under the tag
 * CompressAllProcess. The returned Uri is ignored.
 */
package app.compress.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The listener holds no state, so one shared instance serves every scan.
     */
    public static final ScanCompleteListener INSTANCE = new ScanCompleteListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("CompressAllProcess", kotlin.jvm.internal.Intrinsics.stringPlus("scan ", path));
    }
}
