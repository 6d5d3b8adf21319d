// Stand-in for firebase-analytics-ktx's ParametersBuilder (not served), under the name the app's code
// calls (tracking.AnalyticsBundle: param(key, value) and the bundle field); it hands all to the
// ParametersBuilder stand-in.
package tracking;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.ParametersBuilder;

public class AnalyticsBundle implements pairs.PairSink {
    private final ParametersBuilder builder = new ParametersBuilder();
    public final Bundle bundle = builder.getBundle();

    public void param(String key, String value) {
        builder.param(key, value);
    }

    @Override
    public void add(String key, String value) {
        builder.param(key, value);
    }
}
