// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.MediaSourceHost): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import android.util.SparseArray;

public class MediaSourceHost {
    public final SparseArray<Player> players = new SparseArray<>();
    public LoadErrorListener loadErrorListener;

    public interface Player {
        void release();
    }
}
