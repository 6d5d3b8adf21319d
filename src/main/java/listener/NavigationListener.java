/*
 * Switches the main screen between the VPN panel and the tab container when a bottom navigation
 * item is chosen. Tab fragments are created lazily into the array shared with MainActivity and
 * reused on later selections. Only the three tab items go through show(); the VPN item only swaps
 * which layout is visible.
 */
package listener;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.gallery.compress.CompressImageFragment;
import app.media2.VideoCompressFragment;
import app.more.MoreFragment;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;

/**
 * Bottom navigation of the main screen. The VPN item shows the VPN panel (mainUI); the other items
 * show their tab in container_layout. Slots of the fragment array (image, VPN, video, More) are
 * filled on first use. Tab numbers passed to MainActivity.showFragment: 0 is the VPN panel (the
 * screen shown at start), 5 the image tab (the one whose guide is shown), 2 video, 3 More.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public static final int TAB_VPN = 0;
    public static final int TAB_VIDEO = 2;
    public static final int TAB_MORE = 3;
    public static final int TAB_IMAGE = 5;

    private final MainActivity activity;
    /**
     * Owned by MainActivity; this listener writes new fragments into it, so they persist across
     * tab switches.
     */
    private final Fragment[] fragments;

    public NavigationListener(MainActivity activity, Fragment[] fragments) {
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_image_compress) {
            // Slot and tab numbers differ: the image tab lives in slot 0 but is reported as tab 5.
            show(0, TAB_IMAGE);
        } else if (id == R.id.menu_video_compress) {
            show(2, TAB_VIDEO);
        } else if (id == R.id.menu_more) {
            show(3, TAB_MORE);
        } else if (id == R.id.menu_vpn) {
            // The VPN panel is not a fragment, so only the two layouts' visibility changes.
            activity.containerLayout.setVisibility(View.GONE);
            activity.mainLayout.setVisibility(View.VISIBLE);
        } else {
            // Returning false leaves the item unselected for unknown ids.
            return false;
        }
        return true;
    }

    private void show(int slot, int tab) {
        if (fragments[slot] == null) {
            // Slot 0 gets the image fragment and slot 2 the video fragment; any other slot gets
            // MoreFragment, so slot 1 is never filled here.
            fragments[slot] = slot == 0 ? new CompressImageFragment()
                    : slot == 2 ? new VideoCompressFragment() : new MoreFragment();
        }
        // The panel is hidden before the container is shown and the fragment is placed in it.
        activity.mainLayout.setVisibility(View.GONE);
        activity.containerLayout.setVisibility(View.VISIBLE);
        activity.showFragment(fragments[slot], tab);
    }
}
