// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.i_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final Object a = new Object();
    public final List<h_2> c = new ArrayList<>();

    public void b(h_2 request) {
        synchronized (a) {
            c.add(request);
        }
    }
}
