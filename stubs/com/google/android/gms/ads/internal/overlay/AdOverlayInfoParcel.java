// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel): only
// the members they call. Nothing in the app reaches it.
package com.google.android.gms.ads.internal.overlay;

import app.ads.AdSettings;
import app.ads.TimerHolder;
import com.google.android.gms.internal.ads.b2_2;
import core.OverlayOptions;

public class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(Object adapter, Object overlayHandler, Object listener, b2_2 webView, int mode,
            AdSettings settings, String data, OverlayOptions options, String secondaryId, String primaryId,
            String identifier, TimerHolder closer) {
    }
}
