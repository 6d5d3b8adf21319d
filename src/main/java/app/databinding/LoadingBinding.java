package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the first constructor argument.
 */
public final class LoadingBinding implements ViewBinding {

    public final AppCompatButton actionButton;

    public final AppCompatImageView imageView;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final ConstraintLayout rootView;

    /**
     * Of ten arguments only root, button, image, progress bar and titleText are kept. titleText is
     * the ninth argument, not textView3; the Lottie view and guidelines are discarded.
     */
    public LoadingBinding(ConstraintLayout layoutView, LottieAnimationView lottieAnimationView, AppCompatButton actionButton, Guideline guide4, Guideline guide8, AppCompatImageView imageView, ProgressBar progressBar, TextView textView3, TextView titleText, TextView textView4) {
        this.rootView = layoutView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
