// Stand-in for firebase-analytics-ktx's Firebase.analytics (not served), under the other name the
// app's code calls (analytics.AnalyticsFactory.getAnalytics(FirebaseEntry.INSTANCE)).
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import firebase.FirebaseEntry;

public final class AnalyticsFactory {
    private AnalyticsFactory() {
    }

    public static FirebaseAnalytics getAnalytics(FirebaseEntry firebase) {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
