package app.compress.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompleteListenerAlt implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds no state, so one shared instance serves every scan callback.
     */
    public static final ScanCompleteListenerAlt INSTANCE = new ScanCompleteListenerAlt();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        // Logs under the same "CompressAllProcess" tag as ScanCompleteListener, so both look alike
        // in the log.
        Log.i("CompressAllProcess", kotlin.jvm.internal.Intrinsics.stringPlus("scan ", path));
    }
}
