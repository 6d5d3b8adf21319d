/*
 * Text view that takes its typeface from a font file in the app assets. The two- and
 * three-argument constructors pass their layout attributes to applyFontAttributes, which reads a
 * font name and loads "fonts/<name>". When no name is set it loads CircularMedium.ttf instead. The
 * context-only constructor never calls it, so that view keeps the default typeface.
 */
package id.lanmevia.imageapp.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.attrs.AttrIds;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(attrs);
    }

    public final void applyFontAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the typed array is the first id in AttrIds.layoutAttrs, so the font name
            // attribute must stay first there.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.layoutAttrs);
            String fontName = typedArray.getString(0);
            Typeface typeface;
            if (fontName != null) {
                typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + fontName);
            } else {
                typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CircularMedium.ttf");
            }
            setTypeface(typeface);
            typedArray.recycle();
        }
    }
}
