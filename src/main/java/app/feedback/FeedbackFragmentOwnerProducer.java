/*
 * Provides the owner argument for FeedbackFragment's Koin view model lookup.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the fragment as owner of the feedback view model. */
public final class FeedbackFragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FeedbackFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        Fragment fragment = this.fragment;
        // The fragment is passed for both arguments, so the view model lives in this fragment's
        // own store.
        return companion.from(fragment, fragment);
    }
}
