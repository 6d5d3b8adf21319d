/*
 * Lazily resolves a FeedbackViewModel for an activity through Koin's getViewModel, passing the
 * stored qualifier and producer suppliers on unchanged. invoke runs when FeedbackActivity first
 * reads its feedbackViewModel lazy.
 */
package id.lanmevia.vpnplus.ui.feedback;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeedbackViewModelResolver extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 storeProducer;
    public final Function0 extrasProducer;
    public final Function0 factoryProducer;

    @Override
    public Object invoke() {
        // Each call asks Koin for the one type FeedbackViewModel, using its Kotlin class.
        return org.koin.androidx.viewmodel.ext.android.ActivityExtKt.getViewModel(this.activity, this.qualifier, this.storeProducer, this.extrasProducer, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), this.factoryProducer);
    }

    public FeedbackViewModelResolver(ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.factoryProducer = factoryProducer;
    }


}
