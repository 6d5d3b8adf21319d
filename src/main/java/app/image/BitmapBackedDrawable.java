/*
 * Wraps one decoded Bitmap as a Drawable that reports the bitmap's pixel size as its size and
 * draws it at the canvas origin. Both constructors end in the Bitmap one, which records the size
 * and sets up a Paint with dithering and bitmap filtering; the alpha and color-filter setters
 * change that Paint.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class BitmapBackedDrawable extends Drawable {

	public Paint paint;
	public Bitmap bitmap;
	public int width, height;

	public BitmapBackedDrawable(Resources resources, InputStream inputStream) {
		this(BitmapFactory.decodeStream(inputStream));
	}

	public BitmapBackedDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		// A null bitmap, for example from a stream that fails to decode, leaves width and height
		// at 0, so every size getter returns 0.
		if (this.bitmap != null) {
			this.width = this.bitmap.getWidth();
			this.height = this.bitmap.getHeight();
		}

		paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		return width;
	}

	@Override
	public int getOpacity() {
		// Always reports translucent, whatever the bitmap's own alpha.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void draw(Canvas canvas) {
		// A missing or recycled bitmap draws nothing and does not throw.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// Draws at (0, 0) at the bitmap's own size; getBounds() is not used.
		canvas.drawBitmap(bitmap, 0, 0, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}
}
