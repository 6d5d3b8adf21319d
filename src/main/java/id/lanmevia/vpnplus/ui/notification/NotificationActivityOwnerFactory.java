package id.lanmevia.vpnplus.ui.notification;

import androidx.activity.ComponentActivity;

import app.viewmodel.ViewModelStoreHolder;

import function.Action;

import runtime.Lambda;

/**
 * NotificationActivity passes this as the factoryProducer of NotificationViewModelInitializer.
 * invoke gives the activity to create as both arguments.
 */
public final class NotificationActivityOwnerFactory extends Lambda implements Action {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStoreHolder.Companion companion = ViewModelStoreHolder.Companion;
        ComponentActivity owner = this.activity;
        return companion.create(owner, owner);
    }

    public NotificationActivityOwnerFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
