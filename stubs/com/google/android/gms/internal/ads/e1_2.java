// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.e1_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class e1_2 {
    public static e1_2 d(Context context, Object info) {
        return new e1_2();
    }

    public void b(Throwable error, String where) {
    }
}
