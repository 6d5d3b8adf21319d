package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the nested VideoItemBinding, so its card and images are reached through includedBinding.
 */
public final class EditBinding implements ViewBinding {

    public final VideoItemBinding includedBinding;

    public final AppCompatEditText editText;

    public final AppCompatButton cancelButton;

    public final AppCompatButton actionButton;

    public final MaterialCardView secondCard;

    public final MaterialCardView firstCard;

    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatImageView closeImage;

    /**
     * Arguments are positional. The first AppCompatImageView becomes imageView and the second
     * closeImage; the first button is actionButton and the second cancelButton. The Group,
     * guidelines, third AppCompatImageView, plain ImageViews and TextViews are not stored.
     */
    public EditBinding(ConstraintLayout paramConstraintLayout1, AppCompatImageView paramAppCompatImageView1, AppCompatButton paramAppCompatButton1, AppCompatButton paramAppCompatButton2, MaterialCardView paramMaterialCardView1, MaterialCardView paramMaterialCardView2, AppCompatEditText paramEditText, Group paramGroup, Guideline paramGuideline1, Guideline paramGuideline2, Guideline paramGuideline3, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, VideoItemBinding paramVideoItemBinding) {
        this.rootView = paramConstraintLayout1;
        this.imageView = paramAppCompatImageView1;
        this.actionButton = paramAppCompatButton1;
        this.cancelButton = paramAppCompatButton2;
        this.firstCard = paramMaterialCardView1;
        this.secondCard = paramMaterialCardView2;
        this.editText = paramEditText;
        this.closeImage = paramAppCompatImageView2;
        this.includedBinding = paramVideoItemBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
