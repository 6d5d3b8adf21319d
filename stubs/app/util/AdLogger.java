// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.util.AdLogger): only the members they call. Nothing in the app
// reaches it.
package app.util;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void exception(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
