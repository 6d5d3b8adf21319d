package id.lanmevia.vpnplus.ui.notification;

import androidx.activity.ComponentActivity;

import function.Action;

import runtime.Lambda;
import runtime.Reflection;

import qualifier.Qualifier;

import viewmodel.ViewModelResolver;

/**
 * This is the body of the view-model lazy in NotificationActivity. It runs on the first getValue,
 * after which the lazy returns the cached instance.
 */
public final class NotificationViewModelInitializer extends Lambda implements Action {
    public final ComponentActivity activity;
    public final Qualifier qualifier;
    public final Action parameters;
    public final Action factoryProducer;
    public final Action extrasProducer;

    @Override
    public Object invoke() {
        ComponentActivity owner = this.activity;
        Qualifier viewModelQualifier = this.qualifier;
        Action viewModelParameters = this.parameters;
        Action viewModelFactoryProducer = this.factoryProducer;
        Action viewModelExtrasProducer = this.extrasProducer;
        // The view model is resolved by NotificationViewModel's class. NotificationActivity passes
        // null for qualifier, parameters and extras, so only the owner and factoryProducer carry
        // values.
        return ViewModelResolver.resolveViewModel(owner, viewModelQualifier, viewModelParameters,
                viewModelFactoryProducer, Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
                viewModelExtrasProducer);
    }

    public NotificationViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Action parameters,
            Action factoryProducer, Action extrasProducer) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
