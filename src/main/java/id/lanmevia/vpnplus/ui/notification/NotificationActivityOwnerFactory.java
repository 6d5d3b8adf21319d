/*
 * Supplies a Koin ViewModelOwner built from the held activity; NotificationActivity hands this
 * factory to NotificationViewModelInitializer so the view model is tied to that activity.
 */
package id.lanmevia.vpnplus.ui.notification;

import androidx.activity.ComponentActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotificationActivityOwnerFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        ComponentActivity owner = this.activity;
        // The same activity is passed as both arguments.
        return companion.from(owner, owner);
    }

    public NotificationActivityOwnerFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
