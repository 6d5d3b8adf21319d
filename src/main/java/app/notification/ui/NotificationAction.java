package app.notification.ui;

import bi.q_2;

import id.lanmevia.vpnplus.ui.notification.NotificationActivity;

import li.g_2;

import ki.a_2;

public final class NotificationAction extends g_2 implements a_2 {
    public final NotificationActivity activity;

    /**
     * Applies the VPN-off theme to the held activity only when b() runs.
     */
    @Override
    public Object b() {
        NotificationActivity.applyVpnOffTheme(this.activity);
        return q_2.a;
    }

    public NotificationAction(NotificationActivity notificationActivity) {
        super(0);
        this.activity = notificationActivity;
    }
}
