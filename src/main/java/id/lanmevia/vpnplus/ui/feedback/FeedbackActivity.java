/*
 * Feedback screen that observes FeedbackState values from a Koin-resolved FeedbackViewModel and
 * reflects them in the UI. Loading swaps the send button for a progress bar, an error shows a
 * toast, and success shows a sized dialog and finishes the activity 2000 ms later. The status bar,
 * layout and send button are recoloured for the VPN state at creation, and again whenever a local
 * ACTION_VPN_ON or ACTION_VPN_OFF broadcast arrives. Both receivers are registered in onCreate and
 * unregistered in onDestroy, and views are reached through findCachedView, which keeps lookups by
 * id for the activity's lifetime.
 */
package id.lanmevia.vpnplus.ui.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.core.VpnStatus;

import androidx.core.content.ContextCompat;

import app.feedback.EmailFocusListener;
import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackFocusListener;
import app.feedback.FeedbackState;
import app.feedback.UsernameFocusListener;
import app.feedback.ResetAppearanceAction;
import app.feedback.ReconfigureAppearanceAction;

import app.ads.ViewExtensions;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements Observer itself so it can be passed straight to liveData.observe in onCreate.
 */
public final class FeedbackActivity extends BaseActivity implements Observer {

    /**
     * Filled by findCachedView; only views that were found are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved through FeedbackViewModelResolver on the first getValue, which happens in onCreate.
     */
    public final Lazy feedbackViewModel;

    /**
     * The success dialog that is currently shown
     */
    private AlertDialog successDialog;

    /**
     * Recolours the screen for ACTION_VPN_ON; any exception while restyling is caught and dropped,
     * so the receiver always returns normally.
     */
    public final BroadcastReceiver vpnOnReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive( Context context,  Intent intent) {
            try {
                applyVpnOnTheme(FeedbackActivity.this);
            } catch (Exception e) {}
        }
    };

    /**
     * Counterpart of vpnOnReceiver for ACTION_VPN_OFF, with the same exception handling.
     */
    public final BroadcastReceiver vpnOffReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive( Context context,  Intent intent) {
            try {
                applyVpnOffTheme (FeedbackActivity.this);
            } catch (Exception e) {}
        }
    };

    /**
     * Triggers when VPN connection is on
     */
    public static final void applyVpnOnTheme(FeedbackActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
         Window window = activity.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "activity.window");


        // Clearing translucent status and adding the draw-system-bar-backgrounds flag are needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int barColor = ContextCompat.getColor(activity, R.color.colorPrimaryVpnOn);
        window.setStatusBarColor(barColor);

        // layout_feedback and btn_sendFeedback must exist in the content view; a null from
        // findCachedView would throw at setBackground.
        LinearLayout linearLayout = (LinearLayout) activity.findCachedView(R.id.layout_feedback);

        Drawable background = ContextCompat.getDrawable(activity, R.color.colorPrimaryVpnOn);
        linearLayout.setBackground(background);

        AppCompatButton buttonSendFeedback = (AppCompatButton) activity.findCachedView(R.id.btn_sendFeedback);

        // The on state uses bg_button_primary_2, while applyVpnOffTheme uses bg_button_primary and
        // the off colour resource.
        Drawable buttonDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_button_primary_2);
        buttonSendFeedback.setBackground(buttonDrawable);

    }
    /**
     * Mirrors applyVpnOnTheme with the VPN-off colour and button drawable; both are static and
     * take the activity, so the receivers can call them.
     */
    public static final void applyVpnOffTheme( FeedbackActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        final Window window = activity.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "activity.window");
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final int vpnoff_background = R.color.colorPrimaryVpnOff;
        int fetchedColor = ContextCompat.getColor(activity, vpnoff_background);

        window.setStatusBarColor(fetchedColor);
        LinearLayout linearLayout = (LinearLayout) activity.findCachedView(R.id.layout_feedback);

        int linearLayoutDrawable = R.color.colorPrimaryVpnOff;
        Drawable drawableBackground = ContextCompat.getDrawable(activity, linearLayoutDrawable);
        linearLayout.setBackground(drawableBackground);

        AppCompatButton buttonSendFeedback = (AppCompatButton) activity.findCachedView(R.id.btn_sendFeedback);
        int buttonSendFeedbackDrawable = R.drawable.bg_button_primary;
        buttonSendFeedback.setBackground(ContextCompat.getDrawable(activity, buttonSendFeedbackDrawable));
    }

    /**
     * The cast throws if the LiveData carries anything other than a FeedbackState, and
     * FeedbackState subtypes not tested below are ignored.
     */
    @Override

    public void onChanged(Object value) {
        final FeedbackState feedbackState = (FeedbackState) value;
        if (feedbackState instanceof FeedbackState.FeedbackSuccess) {
            resetSendingState();
            // Kept in successDialog so that onDestroy can dismiss it if the activity ends while it
            // is showing.
            successDialog = createSuccessDialog();
            successDialog.show();
            Window window = successDialog.getWindow();
            if (window != null) {
                 WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                WindowManager.LayoutParams attributeswindow = window.getAttributes();
                // Existing window attributes are copied first so that only width and height
                // change.
                params.copyFrom(attributeswindow);
                // Half the display width and a quarter of its height, truncated by the int cast; a
                // 1080 x 2400 display gives 540 x 600 pixels.
                params.width = (int) (widthPixels * 0.5F);
                params.height = (int) (heightPixels * 0.25F);
                window.setAttributes(params);
            }
              int finished = 2000;
            // finish runs 2000 ms later on this thread's looper; onDestroy then dismisses the
            // dialog.
            new Handler().postDelayed(this::finish, finished);
        } else if (feedbackState instanceof FeedbackState.ErrorSendFeedback) {
            String  message = "Failed to send feedback";
            ViewExtensions.showToast(this, message);
        } else if (feedbackState instanceof FeedbackState.FeedbackLoading) {
            // true hides the send button and shows the spinner; false restores the idle state
            // through resetSendingState.
            if (((FeedbackState.FeedbackLoading) feedbackState).isLoading) {
                 AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.btn_sendFeedback);

                int invisible = View.INVISIBLE;
                appCompatButton.setVisibility(invisible);
                 ProgressBar progressBar = (ProgressBar) findCachedView(R.id.loadingSending);

                int visible = View.VISIBLE;
                progressBar.setVisibility(visible);
            } else {
                resetSendingState();
            }
        }
    }

    /**
     * Returns null when the id is not in the layout; misses are not cached, so a later call
     * searches again.
     */
    public View findCachedView(int viewId) {
        Object obj;
        Map<Integer, View> cache = viewCache;
        View view = cache.get(Integer.valueOf(viewId));
        // The lookup goes through getDelegate(). The cache is keyed by view id.
        if (view == null) {
            View findViewById = getDelegate().findViewById(viewId);
            View view2 = findViewById;
            if (findViewById == null) {
                obj = null;
            } else {
                cache.put(Integer.valueOf(viewId), view2);
                obj = view2;
            }
        } else {
            obj = view;
        }
        return (View) obj;
    }

    /**
     * Create Dialog Success
     */
    public final AlertDialog createSuccessDialog() {
        // The name is read when the dialog is built, so it reflects the field's text at the moment
        // of success.
        final String inputFullname = ((EditText) findCachedView(R.id.edt_fullName)).getText().toString();
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final LayoutInflater inflater = getLayoutInflater();

        final int dialogLayout = R.layout.dialog_success_feedback;
        final View dialogView = inflater.inflate(dialogLayout, null);

        // Not cancelable, so back presses and outside touches leave it open until the delayed
        // finish closes the activity.
        builder.setCancelable(false);
        builder.setView(dialogView);

        final View lootieSuccess = dialogView.findViewById(R.id.lootieSuccess);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lootieSuccess, "dialogView.findViewById(R.id.lootieSuccess)");
        LottieAnimationView lootie = (LottieAnimationView) lootieSuccess;

        final View tvThanks = dialogView.findViewById(R.id.tvThanksFeedback);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvThanks, "dialogView.findViewById(R.id.tvThanksFeedback)");
        TextView thanksTv = (TextView) tvThanks;

        lootie.setAnimation(R.raw.success);
        // The thanks text embeds the full name read above.
        thanksTv.setText("Terima kasih " + inputFullname + "!");

        return builder.create();
    }

    @Override
    public void onBackPressed() {
        // Delegates to the dispatcher first, then sets a slide-in-left / slide-out-right
        // transition for leaving the screen.
        getOnBackPressedDispatcher().onBackPressed();
        int enterAnimState = R.anim.anim_slide_in_left;
        int exitstation = R.anim.anim_slide_out_right;
        overridePendingTransition(enterAnimState, exitstation);
    }

    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final FeedbackActivity activity = this;
        int layoutFeedback = R.layout.activity_feedback;

        setContentView(layoutFeedback);
        // First read of feedbackViewModel, which resolves the view model through the lazy.
        FeedbackViewModel feedbackViewModelVal = (FeedbackViewModel) feedbackViewModel.getValue();
        // Observing with this activity as owner ties the subscription to its lifecycle, so updates
        // stop after destruction.
        feedbackViewModelVal.liveData.observe(this, this);
        // Starts in the idle state before any FeedbackState arrives.
        resetSendingState();
        ((ImageView) findCachedView(R.id.btn_back)).setOnClickListener(new FeedbackClickListener(this, 0));
        // The send button gets a listener built with 1. btn_back is assigned twice, with 0 and
        // then with 2, and because setOnClickListener keeps only the last listener, the one built
        // with 2 is in effect.
        AppCompatButton buttonSendFeedback = (AppCompatButton) findCachedView(R.id.btn_sendFeedback);
        buttonSendFeedback.setOnClickListener(new FeedbackClickListener(this, 1));
        ((ImageView) findCachedView(R.id.btn_back)).setOnClickListener(new FeedbackClickListener(this, 2));
        ReconfigureAppearanceAction actionOnTheme = new ReconfigureAppearanceAction(this);
        ResetAppearanceAction applyWhenVpnOffAction = new ResetAppearanceAction(this);

        // The initial theme follows VpnStatus.isVPNActive(). Later changes arrive through the broadcasts
        // registered below.
        if (VpnStatus.isVPNActive()) {
            actionOnTheme.invoke();
        } else {
            applyWhenVpnOffAction.invoke();
        }
        String strVPNOFF = "ACTION_VPN_OFF";
        String strVPNON = "ACTION_VPN_ON";
        // Registered on the local broadcast manager, so only broadcasts sent through that manager
        // in this process reach them.
        getLocalBroadcastManager().registerReceiver(vpnOnReceiver,  new IntentFilter(strVPNON) );
        getLocalBroadcastManager().registerReceiver( vpnOffReceiver, new IntentFilter(strVPNOFF) );
        EditText focusFullName = (EditText) activity.findCachedView(R.id.edt_fullName);
        // Each input field gets a shared singleton focus listener.
        focusFullName.setOnFocusChangeListener(UsernameFocusListener.instance);
        EditText focusEntry = (EditText) activity.findCachedView(R.id.edt_email);
        focusEntry.setOnFocusChangeListener(EmailFocusListener.instance);
        EditText focusEntryFeedback = (EditText) activity.findCachedView(R.id.edt_feedback);
        focusEntryFeedback.setOnFocusChangeListener(FeedbackFocusListener.instance);
    }

    /**
     * The ViewModelOwner supplier goes into the resolver's fourth argument, extrasProducer, while
     * qualifier, storeProducer and factoryProducer are null.
     */
    public FeedbackActivity()  {
            FeedbackActivityViewModelFactory factory = new FeedbackActivityViewModelFactory(this);

        // NONE skips locking, so this lazy must be read only from the main thread, which is where
        // onCreate reads it.
        feedbackViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,

                 new FeedbackViewModelResolver(this, null, null, factory, null));

    }

    public final void resetSendingState() {

        // Idle state, with the send button visible and the spinner hidden; used at start, on
        // success and when loading ends.
        int visible = View.VISIBLE;
        ((AppCompatButton) findCachedView(R.id.btn_sendFeedback)).setVisibility(visible);

        int invisible = View.INVISIBLE;
        ((ProgressBar) findCachedView(R.id.loadingSending)).setVisibility(invisible);
    }

    public final LocalBroadcastManager getLocalBroadcastManager() {
        return (LocalBroadcastManager) localBroadcastManagerLazy.getValue();
    }

    /**
     * Field initializers run before the constructor body, so this lazy exists before onCreate
     * calls getLocalBroadcastManager.
     */
    public final Lazy localBroadcastManagerLazy = LazyKt.lazy(new LocalBroadcastManagerFactory());

    @Override
    public void onDestroy() {
        // Dismissing here keeps the success dialog's window from outliving the activity.
        if (successDialog != null) {
            successDialog.dismiss();
        }
        // Both receivers are unregistered before super.onDestroy, matching the two registrations
        // in onCreate.
        this.getLocalBroadcastManager().unregisterReceiver(vpnOnReceiver);
        this.getLocalBroadcastManager().unregisterReceiver(vpnOffReceiver);
        super.onDestroy();
    }

    private final class LocalBroadcastManagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        LocalBroadcastManagerFactory() {
            super(0);
        }

        @Override
        public LocalBroadcastManager invoke() {
            // LocalBroadcastManager.getInstance returns the process-wide manager, so registrations
            // and sends through it share one instance.
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(FeedbackActivity.this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "getInstance(this)");
            return manager;
        }
    }

}
