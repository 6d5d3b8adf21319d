package id.lanmevia.imageapp.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.lanmevia.vpnplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    private static final String TEXT = "Compress your images and videos";

    @Test
    public void inflatedViewTakesTheAssetFontNamedByItsAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "Roboto-Bold.ttf").build();
        CustomTextView named = new CustomTextView(activity, attrs);
        CustomTextView unnamed = new CustomTextView(activity, Robolectric.buildAttributeSet().build());
        Paint bold = new Paint();
        bold.setTextSize(named.getTextSize());
        bold.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Bold.ttf"));
        assertEquals(bold.measureText(TEXT), named.getPaint().measureText(TEXT), 0.01f);
        assertNotEquals(bold.measureText(TEXT), unnamed.getPaint().measureText(TEXT), 0.01f);
        new FrameLayout(activity).addView(new BottomNavigationView(activity));
    }
}
