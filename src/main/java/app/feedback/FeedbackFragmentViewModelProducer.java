/*
 * Wraps a Koin getViewModel call as a no-argument function so FeedbackFragment can hand it to a
 * lazy value. Each stored argument is passed on unchanged, and the class to resolve is fixed to
 * FeedbackViewModel.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Resolves the {@link FeedbackViewModel} for the fragment when the lazy value is first read. */
public final class FeedbackFragmentViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * FeedbackFragment passes null here and for stateProducer and parametersProducer, so
     * ownerProducer is the only one set.
     */
    public final Qualifier qualifier;
    public final Function0 stateProducer;
    public final Function0 ownerProducer;
    public final Function0 parametersProducer;

    public FeedbackFragmentViewModelProducer(Fragment fragment, Qualifier qualifier, Function0 stateProducer,
            Function0 ownerProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.stateProducer = stateProducer;
        this.ownerProducer = ownerProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public Object invoke() {
        // The Kotlin class obtained through Reflection tells Koin which definition to resolve.
        return FragmentExtKt.getViewModel(fragment, qualifier, stateProducer, ownerProducer,
                Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), parametersProducer);
    }
}
