/*
 * Callback for a notification row tap, implemented by the screen that shows the list.
 */
package listener;

import model.NotificationItem;

/** Receives a tap on a row of the notification list that has no link of its own. */
public interface OnItemClickedListener {
    void onNotificationClick(NotificationItem item);
}
