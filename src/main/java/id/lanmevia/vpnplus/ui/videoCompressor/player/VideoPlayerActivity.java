package id.lanmevia.vpnplus.ui.videoCompressor.player;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity hosting the video player screen.
 */
public final class VideoPlayerActivity extends AppCompatActivity {

    // ----------------------------------------------------------------
    // View Cache
    // ----------------------------------------------------------------

    private final Map<Integer, View> viewCache = new LinkedHashMap<>();

    // ----------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity can restore saved state before the
        // content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
    }
}
