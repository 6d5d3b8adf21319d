/*
 * Builds the player screen's binding from its layout, as the three-argument function the player
 * fragment returns from createInflater. The shared instance holds no state, so every call inflates
 * a fresh view tree and looks up the one required PlayerView under its root.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PlayerBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBindings;

import id.lanmevia.vpnplus.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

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
public final class VideoPlayerBindingInflater extends Lambda<PlayerBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, PlayerBinding> {

    public static final VideoPlayerBindingInflater INSTANCE = new VideoPlayerBindingInflater();

    @Override
    public PlayerBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The layout is inflated without a parent, so the parent and attach flag given to this
        // call play no part in the result.
        View view = inflater.inflate(R.layout.fragment_video_player, null, false);
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.playerView);
        if (playerView == null) {
            // The message carries the full resource name of the missing id, so a layout that lacks
            // the player view is easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playerView)));
        }

        // The root is cast to ConstraintLayout, so the layout's root must be that type or a
        // ClassCastException is thrown.
        return new PlayerBinding((ConstraintLayout) view, playerView);
    }

    public VideoPlayerBindingInflater() {
        super(3);
    }
}
