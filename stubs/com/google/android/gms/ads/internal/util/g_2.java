// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.ads.internal.util.g_2): only the members they
// call. Nothing in the app reaches it.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
    public final Object d = new Object();
    public String e;

    public static String K() {
        return System.getProperty("http.agent", "");
    }

    public static boolean j(Context context) {
        return false;
    }
}
