// Stand-in for firebase-analytics-ktx's Firebase.analytics (not served), under the name the app's
// code calls (tracking.AnalyticsFactory.getAnalytics(AppContextHolder.instance)).
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import services.AppContextHolder;

public final class AnalyticsFactory {
    private AnalyticsFactory() {
    }

    public static FirebaseAnalytics getAnalytics(AppContextHolder firebase) {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
