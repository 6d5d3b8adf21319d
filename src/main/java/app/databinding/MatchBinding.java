/*
 * Holds view references for a screen rooted in a ConstraintLayout: a finish button, three
 * MaterialCardView actions, a background image, a file name and two size text views, and a nested
 * VideoItemBinding. Callers build it through the positional constructor and read the final fields
 * directly. getRoot returns the outer layout, not the nested card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MatchBinding implements ViewBinding {

    public final AppCompatButton btnFinish;

    public final MaterialCardView btnShare;

    /**
     * Typed as a plain ImageView here, unlike the AppCompatImageView ivBgLayout in the other
     * bindings, so only ImageView methods are available without a cast.
     */
    public final ImageView ivBgLayout;

    /**
     * The nested card's play button and thumbnail are reached as layoutVideo.playPause and
     * layoutVideo.videoImage; its own getRoot is the card itself.
     */
    public final VideoItemBinding layoutVideo;

    public final TextView tvFileName;

    public final TextView tvSizeOriginal;

    public final TextView tvSizeCompress;

    public final MaterialCardView btnSavedLocation;

    public final MaterialCardView btnMoreFeatures;

    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and must match the callers. Only rootView, the button, three
     * cards, ivBgLayout, the three named text views and layoutVideo are stored; the second
     * layout, guidelines and other views are dropped.
     */
    public MatchBinding(ConstraintLayout rootView, AppCompatButton btnFinish, MaterialCardView btnShare, MaterialCardView btnSavedLocation, MaterialCardView btnMoreFeatures, ConstraintLayout layout, Guideline guide1, Guideline guide2, ImageView ivBgLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView tvTitle, TextView tvOriginalLabel, TextView tvCompressedLabel, TextView tvShare, TextView tvFileName, TextView tvSavedLocation, TextView tvMoreFeatures, TextView textView8, TextView tvSizeOriginal, TextView tvSizeCompress, TextView textView11, VideoItemBinding layoutVideo) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnShare = btnShare;
        this.btnSavedLocation = btnSavedLocation;
        this.btnMoreFeatures = btnMoreFeatures;
        this.ivBgLayout = ivBgLayout;
        this.tvFileName = tvFileName;
        this.tvSizeOriginal = tvSizeOriginal;
        this.tvSizeCompress = tvSizeCompress;
        this.layoutVideo = layoutVideo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
