/*
 * Downscales a bitmap to fit a box using the smaller of the two ratios, and never upscales: a
 * bitmap that already fits is returned untouched.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Fits a bitmap within maxWidth x maxHeight, keeping its aspect ratio. The PNG path of
 * ImageCompressor scaled its image this way with the image compressor 1.0; the served 2.1.1's
 * compressToBitmap only subsamples by powers of two (a 1000x800 image stays 1000x800).
 */
public final class BitmapFit {
    private BitmapFit() {
    }

    public static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // Example: 1000x800 into 500x500 gives min(0.5, 0.625) = 0.5, hence 500x400.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        // createScaledBitmap may return the same object; otherwise the input is recycled and the
        // caller must not use it afterwards.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
