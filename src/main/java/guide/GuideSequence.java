/*
 * start(index) removes any overlay on screen, then adds a GuideView for that item over the whole
 * decor view of the item's activity. It wires the overlay's tap to start(index + 1) and its close
 * icon to finish, so only the overlay held in current is ever shown. An index past the end, e.g. 3
 * with 3 items, shows nothing, so the last tap ends the guide.
 */
package guide;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the guide items one after the other over their activity: a tap on the overlay goes to the
 * next item, the close icon ends the guide.
 */
public class GuideSequence {
    public List<GuideItem> items = new ArrayList<>();
    private GuideView current;

    public void start(final int index) {
        finish();
        if (index < 0 || index >= items.size()) {
            return;
        }
        GuideItem item = items.get(index);
        current = new GuideView(item.activity, item, new Runnable() {
            @Override
            public void run() {
                start(index + 1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        ViewGroup root = (ViewGroup) item.activity.getWindow().getDecorView();
        root.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the item on screen, if any. */
    public void finish() {
        // The parent check lets finish run twice, or before any start, without effect.
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }
}
