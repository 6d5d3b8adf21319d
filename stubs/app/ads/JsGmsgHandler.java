// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.JsGmsgHandler): only the members they call. Nothing in the app
// reaches it.
package app.ads;

import com.google.android.gms.internal.ads.r0_2;

public class JsGmsgHandler {
    public JsGmsgHandler(r0_2 engine, JsLoadedListener listener) {
    }
}
