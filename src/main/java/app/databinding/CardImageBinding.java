/*
 * Holds view references for a card layout whose root is a ConstraintLayout, with two
 * MaterialCardView buttons and two AppCompatImageView backgrounds. The constructor is the only way
 * in and fills every field, and getRoot returns the root layout for the ViewBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {

    public final MaterialCardView btnPickVideo;

    public final AppCompatImageView ivBgLayout;

    public final AppCompatImageView ivBgLayoutPlaceholder;

    public final ConstraintLayout rootView;

    public final MaterialCardView btnRecordVideo;

    /**
     * Of sixteen positional arguments only rootView, both cards and the first two image views are
     * stored. The guidelines, ivMainIllustration, plain ImageViews and TextViews are dropped, so
     * they cannot be reached through this binding.
     */
    public CardImageBinding(ConstraintLayout rootView, MaterialCardView btnPickVideo, MaterialCardView btnRecordVideo, Guideline guideline2, Guideline guideline3, Guideline guideline5, AppCompatImageView ivBgLayout, AppCompatImageView ivBgLayoutPlaceholder, AppCompatImageView ivMainIllustration, ImageView ivPickVideo, ImageView ivRecordVideo, TextView textView3, TextView tvDescRecord, TextView tvDescSelecVideo, TextView tvRecord, TextView tvSelectVideo) {
        this.rootView = rootView;
        this.btnPickVideo = btnPickVideo;
        this.btnRecordVideo = btnRecordVideo;
        this.ivBgLayout = ivBgLayout;
        this.ivBgLayoutPlaceholder = ivBgLayoutPlaceholder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
