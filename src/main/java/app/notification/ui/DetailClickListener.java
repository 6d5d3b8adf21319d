package app.notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import id.lanmevia.vpnplus.ui.notification.DetailNotificationActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailNotificationActivity activity;

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the activity's y; every other kind opens the notification link.
        switch (kind) {
            case 0: {
                ComponentActivity activity = this.activity;
                int defaultValue = DetailNotificationActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                DetailNotificationActivity activity = this.activity;
                int defaultValue = DetailNotificationActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uri.parse throws NullPointerException when url is null; startActivity throws
                // ActivityNotFoundException when no app handles the link.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getNotification().url));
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
