/*
 * Binds a MaterialCardView that holds a play/pause image and a video image. bind looks up both
 * children under the given view and builds the binding, or throws with the first missing ID.
 * getRoot returns the card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import id.lanmevia.vpnplus.R;

import util.AndroidUtils;

import androidx.viewbinding.ViewBinding;

public final class VideoItemBinding implements ViewBinding {

    public final MaterialCardView card;
    // id dari playPause
    public final ImageView playPause;
    // id dari videoImage
    public final ImageView videoImage;

    public VideoItemBinding(MaterialCardView card, ImageView playPause, ImageView videoImage) {
        this.card = card;
        this.playPause = playPause;
        this.videoImage = videoImage;
    }

    public static VideoItemBinding bind(View view) {
        // resId tracks which lookup is in progress. If playPause is found but videoImage is not,
        // the message names videoImage.
        int resId = R.id.playPause;
        ImageView playPause = (ImageView) AndroidUtils.findViewByIdRecursive(view, R.id.playPause);
        if (playPause != null) {
            resId = R.id.videoImage;
            ImageView imageView2 = (ImageView) AndroidUtils.findViewByIdRecursive(view, R.id.videoImage);
            if (imageView2 != null) {
                // The view itself is cast to MaterialCardView, so a root of any other type fails
                // with ClassCastException.
                return new VideoItemBinding((MaterialCardView) view, playPause, imageView2);
            }
        }
        String missingId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return card;
    }
}
