package app.player;

import android.content.Context;

import androidx.lifecycle.p_2;
import androidx.navigation.j_2;

import com.google.android.exoplayer2.ui.PlayerView;

import j7.z0_2;

import li.e_2;

/**
 * Immutable settings bundle; only position and player can be reassigned after construction.
 */
public final class PlayerConfig {
    public final Context context;
    public final PlayerView playerView;
    public final z0_2.e_2 playerListener;
    public final Boolean playWhenReady;
    public Long position;
    public final String uri;
    public z0_2 player;
    public final p_2 navigator;

    /**
     * The marker argument is never read.
     */
    public PlayerConfig(Context context, PlayerView playerView, z0_2.e_2 playerListener, Boolean playWhenReady, Long position, String uri, z0_2 player, e_2 marker) {
        this.context = context;
        this.playerView = playerView;
        this.playerListener = playerListener;
        this.playWhenReady = playWhenReady;
        this.position = position;
        this.uri = uri;
        this.player = player;
        // Runs last, so every field is already assigned when this instance is passed out.
        navigator = new j_2(this);
    }



    public static final class Builder {
        public final Context context;
        public final PlayerView playerView;
        public Boolean playWhenReady;
        public Long position;
        public String tag;

        public Builder(Context context, PlayerView playerView) {
            r3.a_2.f(context, "context");
            r3.a_2.f(playerView, "playerView");
            this.context = context;
            this.playerView = playerView;
            // Defaults: playback starts when ready, from position 0; tag stays null.
            this.playWhenReady = Boolean.TRUE;
            this.position = 0L;
        }


    }
}
