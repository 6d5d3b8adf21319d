/*
 * Click handler for the notification detail screen whose action is fixed by the kind it was built
 * with. One instance can close the screen through the back-press dispatcher, and another opens the
 * notification's url in whatever app handles ACTION_VIEW.
 */
package app.notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.lanmevia.vpnplus.ui.notification.DetailNotificationActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailNotificationActivity activity;

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back; every other kind opens the notification link.
        switch (kind) {
            case 0: {
                // Going through the dispatcher lets any registered back callbacks run instead of
                // finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                // The url is read when the click happens, not at construction, so it reflects the
                // notification the activity holds at that moment.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getNotification().url));
                activity.startActivity(intent);
                return;
            }
        }
    }

    public DetailClickListener(DetailNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
