package formatter;

import android.net.Uri;

import com.stfalcon.frescoimageviewer.ImageViewer;

import compress.model.Image2;

import java.io.File;

/**
 * Gives the before/after viewer the address of each image: a file:// URL of its path.
 */
public final class ImageFormatter implements ImageViewer.Formatter<Image2> {
    /** The image whose row opened the viewer. */
    public final Image2 image;

    public ImageFormatter(Image2 image) {
        this.image = image;
    }

    @Override
    public String format(Image2 item) {
        return Uri.fromFile(new File(item.path)).toString();
    }
}
