package id.lanmevia.vpnplus.ui.feedback;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * This supplies the view-model factory on demand. The activity is passed as both arguments to
 * companion.from.
 */
public final class FeedbackActivityViewModelFactory extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
        ComponentActivity activity = this.activity;
        return companion.from(activity, activity);
    }

    public FeedbackActivityViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

}
