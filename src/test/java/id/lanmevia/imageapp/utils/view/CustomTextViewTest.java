/*
 * Checks that a CustomTextView given a fontName attribute takes its typeface from the assets'
 * fonts folder, and that a BottomNavigationView can be built under the app theme.
 */
package id.lanmevia.imageapp.utils.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    @Test
    public void inflatedViewTakesTheAssetFontNamedByItsAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is built, so both views resolve their attributes
        // against AppTheme.
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "Roboto-Bold.ttf").build();
        CustomTextView view = new CustomTextView(activity, attrs);
        // The shadow typeface records the asset path it was made from: the attribute value
        // "Roboto-Bold.ttf" is expected to become "fonts/Roboto-Bold.ttf".
        assertEquals("fonts/Roboto-Bold.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        // No assertion follows; the test fails only if building this view under the activity's
        // theme throws.
        new FrameLayout(activity).addView(new BottomNavigationView(activity));
    }
}
