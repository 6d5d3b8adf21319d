/*
 * Shows the feedback form and reacts to the sending states published by FeedbackViewModel. Koin
 * producers create the view model lazily, and the fragment observes its live data once the view
 * exists. Each state toggles the send button, the loading spinner or the success panel, or shows a
 * toast. Views are looked up by id through a cache that lasts only as long as the fragment's view.
 */
package app.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ads.ViewExtensions;
import app.compress.ui.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedbackFragment extends Fragment implements Observer {
    /**
     * Built with LazyThreadSafetyMode.NONE, so it takes no lock and must be read from a single
     * thread, as these lifecycle callbacks are.
     */
    public final Lazy viewModelLazy;
    /**
     * Maps view ids to views already found; onDestroyView empties it so that a recreated view
     * never gets stale references.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public FeedbackFragment() {
        FeedbackFragmentOwnerProducer ownerProducer = new FeedbackFragmentOwnerProducer(this);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFragmentViewModelProducer(this, null, null, ownerProducer, null));
    }

    /**
     * INVISIBLE keeps the layout space, so swapping
     * button and spinner does not shift the form.
     */
    public final void resetSendingState() {
        findCachedView(R.id.btn_sendFeedback).setVisibility(View.VISIBLE);
        findCachedView(R.id.loadingSending).setVisibility(View.INVISIBLE);
    }

    public View findCachedView(int id) {
        View found;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // On a miss the method falls back to findViewById. It returns null without caching when
        // the fragment has no view or the id is absent, so a later call can still find the view.
        if (view == null) {
            View root = getView();
            if (root == null || (found = root.findViewById(id)) == null) {
                return null;
            }
            map.put(id, found);
            view = found;
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_feedback, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to views of the destroyed hierarchy.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The live data observed below is tied to the view lifecycle owner, so updates stop once
        // this view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((FeedbackViewModel) this.viewModelLazy.getValue()).liveData.observe(getViewLifecycleOwner(), this);
        resetSendingState();
        ((AppCompatButton) findCachedView(R.id.btn_sendFeedback)).setOnClickListener(new ClickHandler(this));
        ((EditText) findCachedView(R.id.edt_fullName)).setOnFocusChangeListener(UsernameFocusTracker.instance);
        ((EditText) findCachedView(R.id.edt_email)).setOnFocusChangeListener(EmailFocusTracker.instance);
        ((EditText) findCachedView(R.id.edt_feedback)).setOnFocusChangeListener(FeedbackFocusTracker.instance);
    }

    @Override
    public void onChanged(Object o) {
        FeedbackState state = (FeedbackState) o;
        if (state instanceof FeedbackState.FeedbackSuccess) {
            findCachedView(R.id.ll_success).setVisibility(View.VISIBLE);
            // The name comes from the field, not from the state; for example, Ana yields "Thank
            // you, Ana".
            String fullName = ((EditText) findCachedView(R.id.edt_fullName)).getText().toString();
            ((LottieAnimationView) findCachedView(R.id.lootieSuccess)).setAnimation(R.raw.success);
            ((TextView) findCachedView(R.id.tvThanksFeedback)).setText(Intrinsics.stringPlus("Thank you, ", fullName));
        } else if (state instanceof FeedbackState.ErrorSendFeedback) {
            // getContext is null while the fragment is detached, and then no toast is shown; the
            // state's message itself is never displayed.
            Context context = getContext();
            if (context != null) {
                ViewExtensions.showToast(context, "Failed to send feedback");
            }
        } else if (state instanceof FeedbackState.FeedbackLoading) {
            // A false flag puts the button and spinner back in the same state as at view creation.
            if (((FeedbackState.FeedbackLoading) state).isLoading) {
                findCachedView(R.id.btn_sendFeedback).setVisibility(View.INVISIBLE);
                findCachedView(R.id.loadingSending).setVisibility(View.VISIBLE);
            } else {
                resetSendingState();
            }
        }
    }
}
