/*
 * Routes clicks from several screens through one listener class. Each constructor stores a kind
 * code together with the object to act on. onClick switches on that code and casts target back to
 * the type that constructor accepted. Kinds 0 to 6 have their own case, and kind 7 falls through
 * to the default branch.
 */
package app.compress.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.dialog.CancelCompressDialog;
import app.dialog.FinishCompressDialog;
import app.feedback.FeedbackFragment;
import dialog.WarningDialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import app.ads.ViewExtensions;

import id.lanmevia.imageapp.ui.compressAll.CompressAllActivity;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;
import id.lanmevia.vpnplus.ui.notification.NotificationActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;
import id.lanmevia.vpnplus.ui.webView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

// Shared click listener; kind selects which screen's action runs
public final class ClickHandler implements View.OnClickListener {
    /**
     * Only the constructors set this, to a value from 0 to 7. Each value is fixed to one target
     * type.
     */
    public final int kind;
    /**
     * Holds the screen, dialog or snackbar that the chosen branch acts on. It is stored as Object,
     * so every branch must cast it.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // kind and target are always assigned together in one constructor, so the cast in each
        // branch matches the object that was passed in.
        switch (kind) {
            case 0:
                // The stop logic is wrapped in StopCompressAction and handed to the dialog rather
                // than run on this click.
                CompressAllActivity compressAllActivity = (CompressAllActivity) this.target;
                // Ask for confirmation before stopping the running compression
                new CancelCompressDialog(new StopCompressAction(compressAllActivity)).show(compressAllActivity.getSupportFragmentManager(), "CompressAllActivity");
                return;
            case 1:
                Snackbar snackbar = (Snackbar) this.target;
                // A kind 1 click only hides the snackbar that owns this listener.
                snackbar.dismiss();
                return;
            // onSubmit runs before dismiss, so the callback executes while the dialog is still
            // showing.
            case 2:
                ((FinishCompressDialog) this.target).onSubmit.invoke();
                ((FinishCompressDialog) this.target).dismiss();
                return;
            // Same order as kind 2: the confirm callback runs first, then the warning dialog is
            // closed.
            case 3:
                ((WarningDialogFragment) this.target).onConfirm.invoke();
                ((WarningDialogFragment) this.target).dismiss();
                return;
            // Every tap logs the submit_feedback event, even when validation later fails and
            // nothing is sent.
            case 4:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                ParametersBuilder params = new ParametersBuilder();
                // The logged action value is the lowercase word "click", and view_name is empty.
                String lowerCase = "CLICK".toLowerCase();
                params.param("action", lowerCase);
                params.param("view_name", "");
                analytics.logEvent("submit_feedback", params.getBundle());
                // The full name, email and feedback fields are collected so one call can check
                // them all for emptiness.
                List fields = kotlin.collections.CollectionsKt.listOf(new EditText[]{(EditText) feedbackFragment.findCachedView(R.id.edt_fullName), (EditText) feedbackFragment.findCachedView(R.id.edt_email), (EditText) feedbackFragment.findCachedView(R.id.edt_feedback)});
                boolean fieldsFilled = ViewExtensions.validateNotEmpty(fields);
                EditText editText = (EditText) feedbackFragment.findCachedView(R.id.edt_email);
                // Both checks run before they are combined, so the email validator runs even when
                // a field is empty.
                boolean emailValid = ViewExtensions.validateEmail(editText);
                if (fieldsFilled && emailValid) {
                    // Field text is read only after both checks pass. Otherwise the branch returns
                    // without sending anything.
                    String fullName = ((EditText) feedbackFragment.findCachedView(R.id.edt_fullName)).getText().toString();
                    String email = ((EditText) feedbackFragment.findCachedView(R.id.edt_email)).getText().toString();
                    String feedback = ((EditText) feedbackFragment.findCachedView(R.id.edt_feedback)).getText().toString();
                    ((FeedbackViewModel) feedbackFragment.viewModelLazy.getValue()).sendUserFeedback(fullName, email, feedback);
                    return;
                }
                return;
            case 5:
                // The close button behaves like the system back button.
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                notificationActivity.onBackPressed();
                return;
            case 6:
                ProgressCompressFragment progressCompressFragment = (ProgressCompressFragment) this.target;
                // Finds the navigation controller hosting this fragment and moves one level up its
                // back stack.
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(progressCompressFragment);
                navController.navigateUp();
                return;
            // Kind 7, the web view screen, ends up here. No constructor produces any other value.
            default:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.onBackPressed();
                return;
        }
    }

    /**
     * Each constructor below pairs one target type with its kind code.
     */
    public ClickHandler(Snackbar snackbar) {
        this.kind = 1;
        this.target = snackbar;
    }

    public ClickHandler(FinishCompressDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public ClickHandler(CompressAllActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickHandler(NotificationActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ClickHandler(ProgressCompressFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public ClickHandler(WebViewActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public ClickHandler(WarningDialogFragment dialog) {
        this.kind = 3;
        this.target = dialog;
    }

    public ClickHandler(FeedbackFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }
}
