// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.MediaTrackHandler): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import com.google.android.gms.internal.ads.v1_2;
import java.util.HashMap;
import java.util.Map;

public class MediaTrackHandler {
    public static final Map<Integer, String> KEYS = new HashMap<>();
    public MetadataCallback callback;
    public Integer bitRate;
    public v1_2 listener;
}
