package app.feedback;

import androidx.fragment.app.Fragment;

import app.ads.ViewModelUtils;

import di.ViewModelQualifier;

import functions.Action;

import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;

import jvm.Lambda;
import jvm.Reflection;

/** Resolves the {@link FeedbackViewModel} for the fragment when the lazy value is first read. */
public final class FeedbackFragmentViewModelProducer extends Lambda implements Action {
    public final Fragment fragment;
    public final ViewModelQualifier qualifier;
    public final Action stateProducer;
    public final Action ownerProducer;
    public final Action parametersProducer;

    /**
     * FeedbackFragment passes null for qualifier, stateProducer and parametersProducer; only the
     * fragment and its owner producer are given.
     */
    public FeedbackFragmentViewModelProducer(Fragment fragment, ViewModelQualifier qualifier, Action stateProducer,
            Action ownerProducer, Action parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.stateProducer = stateProducer;
        this.ownerProducer = ownerProducer;
        this.parametersProducer = parametersProducer;
    }

    /**
     * Called by the lazy on its first read; the class literal fixes FeedbackViewModel as the type
     * resolved.
     */
    @Override
    public Object invoke() {
        return ViewModelUtils.getViewModel(fragment, qualifier, stateProducer, ownerProducer,
                Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), parametersProducer);
    }
}
