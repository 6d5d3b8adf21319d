// Stand-in for firebase-analytics-ktx's Firebase.analytics (not served), under the obfuscated name the
// app's code calls (nc.a_2.a(td.a_2.a)).
package nc;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a(td.a_2 firebase) {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
