// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.l_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import android.view.View;
import app.ads.ContentResult;

public class l_2 {
    public int w, x, y, z, A, B, C, F;
    public String D;
    public i_2 u;

    public ContentResult a(View view, h_2 request) {
        return new ContentResult();
    }
}
