/*
 * Zero-argument Kotlin function that, when invoked, builds a video-recording intent and hands it
 * to the fragment's activity-result launcher, the same one the gallery picker uses.
 */
package app.videocompress.confirm;

import android.content.Intent;
import android.provider.MediaStore;

import kotlin.Unit;

import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationFragment;

import kotlin.jvm.internal.Lambda;

public final class CaptureVideoAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final VideoCompressConfirmationFragment fragment;

    public CaptureVideoAction(VideoCompressConfirmationFragment fragment) {
        // Arity 0 matches the Function0 it implements.
        super(0);
        this.fragment = fragment;
    }

    // Starts the camera only when an app can record video.
    @Override
    public Unit invoke() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // resolveActivity returns null when no installed activity handles video capture; launching
        // anyway would throw ActivityNotFoundException, so the click does nothing instead.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.videoPickerLauncher.launch(intent, null);
        }
        return Unit.INSTANCE;
    }
}
