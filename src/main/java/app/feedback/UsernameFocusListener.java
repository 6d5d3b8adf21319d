/*
 * Logs a username_input_focus analytics event each time the view it is attached to gains focus;
 * losing focus logs nothing. The listener keeps no state, so one shared instance can serve any
 * number of views.
 */
package app.feedback;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.bundle.LowercaseColumnHelper;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class UsernameFocusListener implements View.OnFocusChangeListener {

    public static final UsernameFocusListener instance = new UsernameFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // onFocusChange runs on both gain and loss of focus, so this check keeps it to one event
        // per gain.
        if (hasFocus) {
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            ParametersBuilder params = new ParametersBuilder();
            LowercaseColumnHelper.putLowercasedPair("INPUT", "this as java.lang.String).toLowerCase()", params, "action", "view_name", "");
            analytics.logEvent("username_input_focus", params.getBundle());
        }
    }
}
