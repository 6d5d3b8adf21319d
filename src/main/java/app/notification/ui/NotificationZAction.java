package app.notification.ui;

import bi.q_2;

import id.lanmevia.vpnplus.ui.notification.NotificationActivity;

import li.g_2;

import ki.a_2;

public final class NotificationZAction extends g_2 implements a_2 {
    public final NotificationActivity activity;

    /**
     * Applies the VPN-on theme to the held activity only when b() runs.
     */
    @Override
    public Object b() {
        NotificationActivity.applyVpnOnTheme(this.activity);
        return q_2.a;
    }

    public NotificationZAction(NotificationActivity notificationActivity) {
        super(0);
        this.activity = notificationActivity;
    }
}
