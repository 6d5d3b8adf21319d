/*
 * Pairs a ConstraintLayout root with the ExoPlayer PlayerView it contains. Both are set once by
 * the constructor, and getRoot returns the layout, not the PlayerView.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {

    public final PlayerView playerView;

    public final ConstraintLayout rootView;

    public PlayerBinding(ConstraintLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
