// Stand-in for photodraweeview's Attacher: scales and drags a drawee view through its image matrix.
package app.gesture;

import android.graphics.Matrix;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.drawee.DraweeImageView;
import app.hierarchy.ImageHierarchy;

public class ZoomAttacher {
    public final Matrix matrix = new Matrix();
    private final WeakReference<DraweeImageView<ImageHierarchy>> view;

    public ZoomAttacher(DraweeImageView<ImageHierarchy> view) {
        this.view = new WeakReference<>(view);
    }

    public ImageView getImageView() {
        return view.get();
    }

    public void onScale(float scaleFactor, float focusX, float focusY) {
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        applyMatrix();
    }

    public void onDrag(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public void applyMatrix() {
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageMatrix(matrix);
        }
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }
}
