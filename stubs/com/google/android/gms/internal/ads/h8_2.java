// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here); a plain Base64 (the second
// argument taken to choose the URL-safe alphabet), under the name the library copies in app/tasks and app/ads
// use (com.google.android.gms.internal.ads.h8_2): only the members they call. Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import android.util.Base64;

public final class h8_2 {
    public static String f(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP);
    }

    public static byte[] r(String text, boolean urlSafe) {
        return Base64.decode(text, urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP);
    }
}
