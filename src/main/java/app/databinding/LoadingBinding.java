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

    public final AppCompatButton btnCancel;

    public final AppCompatImageView ivBgLayout;

    public final ProgressBar progressBar;

    public final TextView tvProgress;

    public final ConstraintLayout rootView;

    /**
     * Of ten arguments only root, button, image, progress bar and tvProgress are kept. tvProgress is
     * the ninth argument, not tvDescProgress; the Lottie view and guidelines are discarded.
     */
    public LoadingBinding(ConstraintLayout rootView, LottieAnimationView animProgress, AppCompatButton btnCancel, Guideline guideline1, Guideline guideline6, AppCompatImageView ivBgLayout, ProgressBar progressBar, TextView tvDescProgress, TextView tvProgress, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivBgLayout = ivBgLayout;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
