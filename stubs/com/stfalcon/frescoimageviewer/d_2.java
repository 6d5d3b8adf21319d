/*
 * Stand-in for the Fresco image viewer's ImageViewer (frescoimageviewer, not served), under the
 * obfuscated names the app's code calls: d_2 is the viewer (s: what show() is called on; u: the log
 * tag), d_2.a_2 its builder (b: the images a and their formatter b; h: hide the status bar; e: the
 * overlay view; d: the image-change listener) and d_2.d_3 the image-change listener. It builds an
 * ImageViewer stand-in from what the builder holds.
 */
package com.stfalcon.frescoimageviewer;

import android.content.Context;
import android.view.View;

import java.util.List;

public class d_2<T> {
    public static final String u = "ImageViewer";

    public final ImageViewer<T> s;

    public d_2(a_2<T> builder) {
        s = new ImageViewer.Builder<T>(builder.context, builder.b.a)
                .setFormatter(builder.b.b)
                .setImageChangeListener(builder.d)
                .setOverlayView(builder.e)
                .hideStatusBar(builder.h)
                .build();
    }

    /** Told the position of the image shown. */
    public interface d_3 extends ImageViewer.OnImageChangeListener {
    }

    /** The images and the formatter that turns each into the path or URL to show. */
    public static final class DataSet<T> {
        public final List<T> a;
        public ImageViewer.Formatter<T> b;

        DataSet(List<T> images) {
            this.a = images;
        }
    }

    public static class a_2<T> {
        public final Context context;
        public final DataSet<T> b;
        public boolean h = true;
        public View e;
        public d_3 d;

        public a_2(Context context, List<T> images) {
            this.context = context;
            this.b = new DataSet<>(images);
        }
    }
}
