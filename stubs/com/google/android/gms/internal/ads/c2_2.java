// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.c2_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import app.ads.SdkWebView;
import app.ads.SdkWebViewListener;

public class c2_2 implements SdkWebView {
    public SdkWebViewListener y;

    public void c(Uri uri) {
    }
}
