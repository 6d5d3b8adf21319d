// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.r0_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import app.ads.JsGmsgHandler;
import app.ads.SdkWebView;

public class r0_2 {
    public WebEngine r;

    public r0_2(Context context, Object info, Object unused1, Object unused2) {
    }

    public static void a(Runnable runnable) {
        runnable.run();
    }

    public interface WebEngine {
        SdkWebView getClient();

        void addGmsgHandler(String path, JsGmsgHandler handler);
    }
}
