package app.result;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Same behaviour as ScanCompletionLogger: one stateless shared instance that logs only the path.
 * uri can be null on failure.
 */
public final class ScanCompletionLoggerAlt implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletionLoggerAlt instance = new ScanCompletionLoggerAlt();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("scan", path);
    }
}
