/*
 * Ties one ExoPlayer's lifetime to a lifecycle through the shared PlayerConfig, whose player field
 * is the only handle to it. Both callbacks are idempotent: a start while a player exists, or a
 * stop without one, does nothing. The position saved on stop is used by the next start, so
 * playback resumes where it left off when the screen returns.
 */
package app.player;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * PlayerConfig's lifecycleObserver: builds the ExoPlayer for the config when the owner starts
 * (attached to the PlayerView, playing config.uri from config.position) and releases it when the
 * owner stops, keeping the position for the next start.
 */
public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {
    public final PlayerConfig config;

    public PlayerLifecycleObserver(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (config.player != null) {
            return;
        }
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(config.context).build();
        config.playerView.setPlayer(player);
        if (config.playerListener != null) {
            player.addListener(config.playerListener);
        }
        // A plain path (no scheme) is read as a file, a content Uri through its provider.
        player.setMediaItem(MediaItem.fromUri(config.uri));
        // A null playWhenReady means play as soon as ready; only an explicit false holds playback.
        player.setPlayWhenReady(config.playWhenReady == null || config.playWhenReady);
        if (config.position != null) {
            player.seekTo(config.position);
        }
        player.prepare();
        config.player = player;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (config.player == null) {
            return;
        }
        config.position = config.player.getCurrentPosition();
        // The view is detached before release, so it never holds a released player.
        config.playerView.setPlayer(null);
        config.player.release();
        config.player = null;
    }
}
