package id.lanmevia.vpnplus.ui.videoCompressor.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PlayerBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import util.a_2;

import id.lanmevia.vpnplus.R;

import ki.q_2;

import li.g_2;

/**
 * ViewBinding factory for [id.lanmevia.vpnplus.ui.videoCompressor.player.VideoPlayerFragment].
 *
 * Inflates the player layout and locates the [PlayerView] used
 * for rendering ExoPlayer video output.
 *
 * Expected layout:
 *
 * ```
 * <PlayerView
 *     android:id="@+id/playerView" />
 * ```
 */
public final class VideoPlayerBindingInflater extends g_2 implements q_2<LayoutInflater, ViewGroup, Boolean, PlayerBinding> {

    /**
     * The inflater holds no per-call state, so one shared instance is enough.
     */
    public static final VideoPlayerBindingInflater INSTANCE = new VideoPlayerBindingInflater();

    @Override
    public PlayerBinding h(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The view is inflated detached; neither parent nor attachToParent is used here.
        View view = inflater.inflate(R.layout.fragment_video_player, null, false);
        PlayerView playerView = (PlayerView) a_2.b(view, R.id.playerView);
        if (playerView == null) {
            // Fails at inflate time, naming the missing resource, so a layout without playerView
            // never produces a half-built binding.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playerView)));
        }

        return new PlayerBinding((ConstraintLayout) view, playerView);
    }

    public VideoPlayerBindingInflater() {
        super(3);
    }
}
