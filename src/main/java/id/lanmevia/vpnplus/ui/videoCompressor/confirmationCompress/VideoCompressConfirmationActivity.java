/*
 * Only sets the layout that hosts the compression screens; the fragments read the launching intent
 * themselves.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.lanmevia.vpnplus.R;

/**
 * Hosts the video compression graph (confirm → progress → result, player). The video tab starts
 * it with the chosen video's Uri in the extra "uriVideo", which the confirmation screen reads.
 */
public final class VideoCompressConfirmationActivity extends AppCompatActivity {
    /**
     * Must match the key the starter puts and the key VideoCompressConfirmationFragment reads with
     * getParcelableExtra.
     */
    public static final String EXTRA_URI_VIDEO = "uriVideo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress_confirmation);
    }
}
