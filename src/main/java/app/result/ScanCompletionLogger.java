/*
 * Media scanner completion listener that only logs the scanned path at info level under the "scan"
 * tag; its shared static instance holds no state.
 */
package app.result;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletionLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletionLogger instance = new ScanCompletionLogger();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("scan", path);
    }
}
