// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.h_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

public class h_2 {
    public int k;

    public h_2(int a, int b, int c, int d, int e, int f, int g, int h) {
    }

    public void b() {
    }
}
