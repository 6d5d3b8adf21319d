// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.RequestHandler): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import com.google.android.gms.internal.ads.g2_2;

public class RequestHandler {
    public RequestHandler(g2_2 request, ConfigReader reader, SettingsHolder settings, CacheHandler cache) {
    }
}
