/*
 * Produces NotificationViewModel through Koin when NotificationActivity's lazy delegate is first
 * read. The constructor only stores the lookup inputs. invoke hands them, with the Kotlin class of
 * NotificationViewModel, to Koin's getViewModel for the activity.
 */
package id.lanmevia.vpnplus.ui.notification;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class NotificationViewModelInitializer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Qualifier qualifier;
    public final Function0 parameters;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    /**
     * NotificationActivity passes null for qualifier, parameters and extrasProducer and its owner
     * factory as factoryProducer, so only the activity and that producer carry values into Koin.
     */
    @Override
    public Object invoke() {
        ComponentActivity owner = this.activity;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 viewModelParameters = this.parameters;
        Function0 viewModelFactoryProducer = this.factoryProducer;
        Function0 viewModelExtrasProducer = this.extrasProducer;
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin's
        // lookup takes.
        return ActivityExtKt.getViewModel(owner, viewModelQualifier, viewModelParameters,
                viewModelFactoryProducer, Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
                viewModelExtrasProducer);
    }

    public NotificationViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Function0 parameters,
            Function0 factoryProducer, Function0 extrasProducer) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
