/*
 * Extends the zoom attacher to report scale gestures to an optional listener and to pan the image
 * on drag. The base scaling runs before the listener is called.
 */
package app.zoom;

import android.view.ViewParent;
import android.widget.ImageView;

import app.drawee.DraweeImageView;
import app.gesture.OnScaleChangeListener;
import app.gesture.ZoomAttacher;
import app.hierarchy.ImageHierarchy;

public class ZoomableImageView extends ZoomAttacher {

    // Listener
    public OnScaleChangeListener listener;

    public ZoomableImageView(DraweeImageView<ImageHierarchy> controller) {
        super(controller);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        super.onScale(scaleFactor, focusX, focusY);
        if (listener != null) {
            listener.onScaleChange(scaleFactor, focusX, focusY);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags do nothing when no image view is present.
        ImageView view = getImageView();
        if (null != view) {
            // The translation is appended to the current matrix, then applyMatrix is called.
            matrix.postTranslate(dx, dy);
            applyMatrix();
            ViewParent parent = view.getParent();
            if (null == parent) {
                return;
            }
            // The parent may only intercept touches while the image is at its base scale
            boolean disallow = getScale() != 1.0f;
            // This is recomputed on every drag, so once the scale is back to 1 the parent may
            // intercept again.
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
