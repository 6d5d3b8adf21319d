/*
 * Holds the settings for one video player: context, view, listener, start flag, start position,
 * media uri and the player. The constructor finishes by building a PlayerLifecycleObserver that
 * keeps a reference to this config. Builder collects the required context and view and starts with
 * its own defaults for the optional values.
 */
package app.player;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;

public final class PlayerConfig {
    public final Context context;
    public final PlayerView playerView;
    public final Player.Listener playerListener;
    public final Boolean playWhenReady;
    /**
     * Not final, so the start position can be updated after construction.
     */
    public Long position;
    public final String uri;
    /**
     * Not final; the player instance can be set or replaced later.
     */
    public Player player;
    public final LifecycleObserver lifecycleObserver;

    public PlayerConfig(Context context, PlayerView playerView, Player.Listener playerListener, Boolean playWhenReady, Long position, String uri, Player player) {
        this.context = context;
        this.playerView = playerView;
        this.playerListener = playerListener;
        this.playWhenReady = playWhenReady;
        this.position = position;
        this.uri = uri;
        this.player = player;
        // Runs last, so every field is already assigned when the observer receives this config.
        lifecycleObserver = new PlayerLifecycleObserver(this);
    }



    public static final class Builder {
        public final Context context;
        public final PlayerView playerView;
        public Boolean playWhenReady;
        public Long position;
        public String uri;

        public Builder(Context context, PlayerView playerView) {
            // The Kotlin intrinsic throws at once if either argument is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "playerView");
            this.context = context;
            this.playerView = playerView;
            // Defaults: playback starts when ready, from position 0; uri stays null.
            this.playWhenReady = Boolean.TRUE;
            this.position = 0L;
        }


    }
}
