/*
 * Keeps an image viewer's overlay in step with the page on screen. The constructor captures two
 * labels, two icons and the two texts shown per image; each page change reported by the viewer
 * rewrites both labels and switches which icon is visible.
 */
package app.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.frescoimageviewer.ImageViewer;

import id.lanmevia.vpnplus.R;

public final class ImageOverlayViews implements ImageViewer.OnImageChangeListener {
    public final TextView firstTextView;
    public final ResultAdapter adapter;
    public final TextView secondTextView;
    public final String firstText;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final String secondText;

    public ImageOverlayViews(TextView firstTextView, ResultAdapter resultAdapter, TextView secondTextView, String firstText, ImageView firstImageView, ImageView secondImageView, String secondText) {
        this.firstTextView = firstTextView;
        this.adapter = resultAdapter;
        this.secondTextView = secondTextView;
        this.firstText = firstText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.secondText = secondText;
    }

    /**
     * The viewer shows the compressed copy at position 0 and the original at position 1: the
     * overlay names the image shown and gives its size.
     */
    @Override
    public void onImageChange(int position) {
        // Every position other than 0, negatives included, is treated as the original image.
        boolean compressed = position == 0;
        firstTextView.setText(compressed ? R.string.compressed : R.string.original);
        secondTextView.setText(compressed ? firstText : secondText);
        // Position 0 hides firstImageView and shows secondImageView, any other position reverses
        // it, so exactly one icon shows after each call.
        firstImageView.setVisibility(compressed ? View.GONE : View.VISIBLE);
        secondImageView.setVisibility(compressed ? View.VISIBLE : View.GONE);
    }
}
