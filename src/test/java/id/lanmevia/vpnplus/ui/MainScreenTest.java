/*
 * Drives the main screen of a started app through one long scenario: the connect panel must read
 * OFF with its progress hidden, the four-step first-run guide is clicked through while each step's
 * target view and title are checked, the bottom navigation tabs are switched, and MainActivity is
 * opened again to show the guide does not come back. The helper guide searches the window's decor
 * view for the overlay, so null means no guide is showing. The helper tap clicks a navigation item
 * and returns whatever fragment sits in container_layout. The scenario ends by destroying the
 * second screen and waiting for its uiUpdateThread to stop.
 */
package id.lanmevia.vpnplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.gallery.compress.CompressImageFragment;
import app.media2.VideoCompressFragment;
import app.more.MoreFragment;
import guide.GuideView;
import id.lanmevia.vpnplus.LaunchedAppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;

/** The main screen after start-up: VPN panel OFF, the first-run guide, the bottom navigation. */
public class MainScreenTest extends LaunchedAppTest {

    @Test
    public void mainScreenShowsThePanelTheGuideAndTheTabs() {
        MainActivity main = startUp();
        pass(1_000);
        TextView label = main.findViewById(R.id.tvConnect);
        assertTrue(label.isShown());
        assertEquals("OFF", label.getText().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progress_connecting).getVisibility());

        // The two arrays are parallel and ordered. Step n of the guide must point at targets[n]
        // and carry titles[n].
        View[] targets = {main.findViewById(R.id.textView2), main.findViewById(R.id.btn_connection),
                main.findViewById(R.id.menu_image_compress), main.findViewById(R.id.menu_video_compress)};
        String[] titles = {main.getString(R.string.welcome_to_lanmevia), main.getString(R.string.connect_now),
                main.getString(R.string.media_compress), main.getString(R.string.video_compress)};
        for (int step = 0; step < 4; step++) {
            GuideView guide = guide(main);
            assertSame(targets[step], guide.item.target);
            assertEquals(titles[step], guide.item.primaryText);
            // Clicking the overlay moves the guide to its next step. After the fourth click the
            // check below expects it gone.
            guide.performClick();
            pass(100);
        }
        assertNull("the guide stays after its last step", guide(main));

        assertEquals(CompressImageFragment.class, tap(main, R.id.menu_image_compress).getClass());
        assertEquals(VideoCompressFragment.class, tap(main, R.id.menu_video_compress).getClass());
        assertEquals(MoreFragment.class, tap(main, R.id.menu_more).getClass());
        // The VPN tab is not checked through tap. Its return is shown only by the connect label
        // being visible again.
        main.findViewById(R.id.menu_vpn).performClick();
        pass(100);
        assertTrue(label.isShown());

        // A second MainActivity over the same stored state. The guide, already finished above,
        // must not appear on it.
        ActivityController<Activity> screen = open(new Intent(main, MainActivity.class));
        MainActivity again = (MainActivity) screen.get();
        assertNull("the guide is shown once", guide(again));
        screen.pause().stop().destroy();
        // The wait reads the thread of the second activity, the one just destroyed. It must end
        // within two seconds.
        waitFor("the panel's polling to end with the screen", 2_000, () -> !again.uiUpdateThread.isAlive());
    }

    private static Fragment tap(MainActivity main, int item) {
        main.findViewById(item).performClick();
        pass(300);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The fragment must be both resumed in its lifecycle and actually on screen.
        assertTrue(shown.isResumed() && shown.getView().isShown());
        return shown;
    }

    private static GuideView guide(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Only the decor view's direct children are searched, so a guide nested deeper would count
        // as absent.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }
}
