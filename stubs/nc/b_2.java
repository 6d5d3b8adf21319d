// Stand-in for firebase-analytics-ktx's ParametersBuilder (not served), under the obfuscated name the
// app's code calls (nc.b_2: a(key, value) is param, the field a is the bundle); it hands all to the
// ParametersBuilder stand-in.
package nc;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.ParametersBuilder;

public final class b_2 {
    private final ParametersBuilder builder = new ParametersBuilder();
    public final Bundle a = builder.getBundle();

    public void a(String key, String value) {
        builder.param(key, value);
    }
}
