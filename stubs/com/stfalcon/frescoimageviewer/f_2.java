// Stand-in for the image viewer's zoomable drawee view and its scale listener (a_2, onScaleChange as a).
package com.stfalcon.frescoimageviewer;

public class f_2 {
    public interface a_2 {
        void a(float scaleFactor, float focusX, float focusY);
    }
}
