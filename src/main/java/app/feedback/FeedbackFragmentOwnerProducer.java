package app.feedback;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelStoreHolder;

import functions.Action;

import jvm.Lambda;

/** Supplies the fragment as owner of the feedback view model. */
public final class FeedbackFragmentOwnerProducer extends Lambda implements Action {
    public final Fragment fragment;

    public FeedbackFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Each call hands the fragment to from in both argument positions; nothing is cached here, so
     * repeated calls repeat the lookup.
     */
    @Override
    public Object invoke() {
        ViewModelStoreHolder.Companion companion = ViewModelStoreHolder.Companion;
        Fragment fragment = this.fragment;
        return companion.from(fragment, fragment);
    }
}
