package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding over a ConstraintLayout root that keeps ten of the views passed in, including a nested
 * VideoItemBinding.
 */
public final class MatchBinding implements ViewBinding {

    public final AppCompatButton actionButton;

    public final MaterialCardView firstCard;

    public final ImageView imageView;

    public final VideoItemBinding includedBinding;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and must match the callers. Only layoutView, the button, three
     * cards, imageView1, the three named text views and includedBinding are stored; the second
     * layout, guidelines and other views are dropped.
     */
    public MatchBinding(ConstraintLayout layoutView, AppCompatButton actionButton, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, ConstraintLayout layout, Guideline guide1, Guideline guide2, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView titleText, TextView textView6, TextView textView7, TextView textView8, TextView subtitleText, TextView durationText, TextView textView11, VideoItemBinding includedBinding) {
        this.rootView = layoutView;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.imageView = imageView1;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.includedBinding = includedBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
