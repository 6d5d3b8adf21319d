// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (com.google.android.gms.internal.ads.y1_2): only the members they call.
// Nothing in the app reaches it.
package com.google.android.gms.internal.ads;

import app.ads.LoadErrorListener;
import app.ads.MediaHostRef;
import app.ads.MetadataCallback;
import app.ads.VideoEventSink;
import app.ads.VideoHostRef;
import java.lang.ref.WeakReference;

public class y1_2 implements MediaHostRef, VideoHostRef, LoadErrorListener {
    public WeakReference<MetadataCallback> C;
    public VideoEventSink D;
    public Settings y;

    public static class Settings {
        public boolean verbose;
    }
}
