package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the first constructor argument, not either card.
 */
public final class CardImageBinding implements ViewBinding {

    public final MaterialCardView firstCard;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final ConstraintLayout rootView;

    public final MaterialCardView secondCard;

    /**
     * Arguments are positional: only the first ConstraintLayout, both cards and the first two
     * AppCompatImageViews are kept. The guidelines, third AppCompatImageView, both ImageViews and
     * all five TextViews are dropped.
     */
    public CardImageBinding(ConstraintLayout paramConstraintLayout1, MaterialCardView paramMaterialCardView1, MaterialCardView paramMaterialCardView2, Guideline paramGuideline1, Guideline paramGuideline2, Guideline paramGuideline3, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5) {
        this.rootView = paramConstraintLayout1;
        this.firstCard = paramMaterialCardView1;
        this.secondCard = paramMaterialCardView2;
        this.firstImage = paramAppCompatImageView1;
        this.secondImage = paramAppCompatImageView2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
