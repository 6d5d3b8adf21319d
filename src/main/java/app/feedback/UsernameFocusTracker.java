package app.feedback;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.bundle.LowercaseColumnHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

/**
 * FeedbackFragment attaches this to edt_fullName; it holds no state, so one shared instance is
 * enough.
 */
public final class UsernameFocusTracker implements View.OnFocusChangeListener {

    public static final UsernameFocusTracker instance = new UsernameFocusTracker();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int stable = FeedbackFragment.$stable;
        // Logs username_input_focus only when focus is gained; losing focus is ignored.
        if (hasFocus) {
            Intrinsics.checkNotNullParameter("username_input_focus", "event");
            Intrinsics.checkNotNullParameter("", "viewName");
            Intrinsics.checkNotNullParameter("username_input_focus", "event");
            Intrinsics.checkNotNullParameter("", "viewName");
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            ParametersBuilder params = new ParametersBuilder();
            LowercaseColumnHelper.putLowercasedPair("INPUT", "this as java.lang.String).toLowerCase()", params, "action", "view_name", "");
            analytics.logEvent("username_input_focus", params.getBundle());
        }
    }
}
