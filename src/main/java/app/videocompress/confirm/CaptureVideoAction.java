package app.videocompress.confirm;

import android.content.Intent;
import android.provider.MediaStore;

import bi.q_2;

import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationFragment;

import li.g_2;

/**
 * Callback that CameraPermissionListener runs after the camera permission is granted.
 */
public final class CaptureVideoAction extends g_2 implements ki.a_2 {
    public final VideoCompressConfirmationFragment fragment;

    public CaptureVideoAction(VideoCompressConfirmationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Starts the camera only when an app can record video.
    @Override
    public Object b() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no app handles the intent, the click does nothing instead of launching.
        if (intent.resolveActivity(fragment.m0().getPackageManager()) != null) {
            fragment.videoPickerLauncher.a(intent, null);
        }
        return q_2.a;
    }
}
