/*
 * Handles clicks on FeedbackActivity's feedback screen, and the type given at construction fixes
 * which behavior runs. The submit path logs a submit_feedback analytics event and then validates
 * the name, email and feedback fields. Only when both checks pass does it hand the text of those
 * fields to the activity's FeedbackViewModel.
 */
package app.feedback;

import android.view.View;
import android.widget.EditText;

import app.ads.ViewExtensions;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;
import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

/**
 * Click handler of the feedback screen: {@code type} 1 submits the feedback,
 * any other value navigates back.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and every value other than 1 leads to onBackPressed.
     */
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    // The event is logged before validation, so it is recorded for every submit
                    // click, including clicks whose input is then rejected.
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    ParametersBuilder params = new ParametersBuilder();
                    String action = "CLICK".toLowerCase();
                    params.param("action", action);
                    params.param("view_name", "");
                    analytics.logEvent("submit_feedback", params.getBundle());
                    // Both checks are computed before the combined test, so validateEmail still
                    // runs when a field is empty.
                    boolean allFilled = ViewExtensions.validateNotEmpty(CollectionsKt.listOf(new EditText[]{(EditText) activity.findCachedView(R.id.edt_fullName),
                            (EditText) activity.findCachedView(R.id.edt_email), (EditText) activity.findCachedView(R.id.edt_feedback)}));
                    EditText emailField = (EditText) activity.findCachedView(R.id.edt_email);
                    // Throws a NullPointerException if the email field cannot be found in the
                    // activity's view.
                    Intrinsics.checkNotNullExpressionValue(emailField, "edt_email");
                    boolean emailValid = ViewExtensions.validateEmail(emailField);
                    if (allFilled && emailValid) {
                        // The fields are read again after validation, and nothing is sent when
                        // either check fails.
                        String fullName = ((EditText) activity.findCachedView(R.id.edt_fullName)).getText().toString();
                        String email = ((EditText) activity.findCachedView(R.id.edt_email)).getText().toString();
                        String feedback = ((EditText) activity.findCachedView(R.id.edt_feedback)).getText().toString();
                        ((FeedbackViewModel) activity.feedbackViewModel.getValue()).sendUserFeedback(fullName, email, feedback);
                    }
                    return;
                }
            default:
                {
                    activity.onBackPressed();
                    return;
                }
        }
    }
}
