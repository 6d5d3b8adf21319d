// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.s1_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import app.ads.ResultHolder;
import app.ads.ResultItem;

public final class s1_2 {
    public static ResultHolder<Object> a(ResultItem item) {
        return new ResultHolder<>();
    }

    public static void p(String tag, String message, Throwable error) {
    }

    public static <T> T H(ResultHolder<T> holder) {
        return holder.value;
    }
}
