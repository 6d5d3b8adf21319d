package formatter;

import android.net.Uri;

import com.stfalcon.frescoimageviewer.ImageViewer;

import compress.model.MediaImage;

import java.io.File;

/**
 * Gives the before/after viewer the address of each image: a file:// URL of its path.
 */
public final class ImageFormatter implements ImageViewer.Formatter<MediaImage> {
    /** The image whose row opened the viewer. */
    public final MediaImage image;

    public ImageFormatter(MediaImage image) {
        this.image = image;
    }

    @Override
    public String format(MediaImage item) {
        return Uri.fromFile(new File(item.path)).toString();
    }
}
