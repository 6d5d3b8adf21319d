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
 * Exposes the nested VideoItemBinding, so its card and images are reached through layoutVideo.
 */
public final class EditBinding implements ViewBinding {

    public final VideoItemBinding layoutVideo;

    public final AppCompatEditText etVideoName;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnCompress;

    public final MaterialCardView btnRecordVideo;

    public final MaterialCardView btnPickVideo;

    public final ConstraintLayout rootView;

    public final AppCompatImageView ivBgLayout;

    public final AppCompatImageView ivClose;

    /**
     * Arguments are positional. The first AppCompatImageView becomes ivBgLayout and the second
     * ivClose; the first button is btnCompress and the second btnCancel. The Group,
     * guidelines, third AppCompatImageView, plain ImageViews and TextViews are not stored.
     */
    public EditBinding(ConstraintLayout rootView, AppCompatImageView ivBgLayout, AppCompatButton btnCompress, AppCompatButton btnCancel, MaterialCardView btnPickVideo, MaterialCardView btnRecordVideo, AppCompatEditText etVideoName, Group group, Guideline guideline1, Guideline guideline2, Guideline guideline3, AppCompatImageView ivClose, AppCompatImageView imageView3, ImageView ivPickVideo, ImageView ivRecordVideo, TextView tvTitle, TextView tvVideoNameLabel, TextView tvReplaceVideo, TextView tvSelectVideo, TextView tvRecord, VideoItemBinding layoutVideo) {
        this.rootView = rootView;
        this.ivBgLayout = ivBgLayout;
        this.btnCompress = btnCompress;
        this.btnCancel = btnCancel;
        this.btnPickVideo = btnPickVideo;
        this.btnRecordVideo = btnRecordVideo;
        this.etVideoName = etVideoName;
        this.ivClose = ivClose;
        this.layoutVideo = layoutVideo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
