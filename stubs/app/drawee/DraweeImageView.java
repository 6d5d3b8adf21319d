// Stand-in for Fresco's DraweeView<DH>: an ImageView with a typed hierarchy.
package app.drawee;

import android.content.Context;
import android.widget.ImageView;

public class DraweeImageView<H> extends ImageView {
    public DraweeImageView(Context context) {
        super(context);
    }
}
