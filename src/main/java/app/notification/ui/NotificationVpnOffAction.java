/*
 * A zero-argument function object holding a NotificationActivity, usable wherever a Function0
 * callback is expected; invoking it applies the VPN-off theme and returns Unit.
 */
package app.notification.ui;

import kotlin.Unit;

import id.lanmevia.vpnplus.ui.notification.NotificationActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NotificationVpnOffAction extends Lambda implements Function0 {
    public final NotificationActivity activity;

    /**
     * Applies the VPN-off theme to the held activity only when invoked.
     */
    @Override
    public Object invoke() {
        NotificationActivity.applyVpnOffTheme(this.activity);
        return Unit.INSTANCE;
    }

    public NotificationVpnOffAction(NotificationActivity notificationActivity) {
        // 0 is the arity passed to Lambda.
        super(0);
        this.activity = notificationActivity;
    }
}
