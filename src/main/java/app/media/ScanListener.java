/*
 * Media scanner completion callback shared through INSTANCE; it writes one info log line and
 * ignores the path and uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final ScanListener INSTANCE = new ScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("LanmeviaCompress", "scan completed");
    }
}
