// Stand-in for photodraweeview's OnScaleChangeListener.
package app.gesture;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
