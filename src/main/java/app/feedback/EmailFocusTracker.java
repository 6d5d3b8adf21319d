/*
 * Logs an email_input_focus analytics event whenever the view it listens to gains focus;
 * FeedbackFragment attaches the shared instance to the email field. The listener keeps no state,
 * so one instance can serve any number of views.
 */
package app.feedback;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.bundle.LowercaseColumnHelper;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class EmailFocusTracker implements View.OnFocusChangeListener {

    public static final EmailFocusTracker instance = new EmailFocusTracker();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus loss also reaches this method, but only gains are logged.
        if (hasFocus) {
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            ParametersBuilder params = new ParametersBuilder();
            // The builder is handed to LowercaseColumnHelper along with the action and view_name
            // keys before the event is sent.
            LowercaseColumnHelper.putLowercasedPair("INPUT", "this as java.lang.String).toLowerCase()", params, "action", "view_name", "");
            analytics.logEvent("email_input_focus", params.getBundle());
        }
    }
}
