package id.lanmevia.vpnplus.ui.videoCompressor.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmevia.vpnplus.R;

/**
 * Activity hosting the video player screen.
 */
public final class VideoPlayerActivity extends AppCompatActivity {

    // ----------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity can restore saved state before the
        // content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The player's graph gets the video to play ("uriVideo") from the starting intent.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.navigation.nav_video_player, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_video_player, host).setPrimaryNavigationFragment(host).commitNow();
        }
    }
}
