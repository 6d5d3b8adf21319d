// Stand-in for a part of the ExoPlayer copy inside the Google Mobile Ads SDK (not served here), under the
// name the library copies in app/tasks and app/ads use (app.ads.PlayerState): only the members they call.
// Nothing in the app reaches it.
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class PlayerState {
    public int pending;
    public long position;
    public boolean seeking;
    public float speed;
    public Playback current;
    public int lastWindowIndex;
    public long lastPosition;
    public List<Track> tracks = new ArrayList<>();

    public void resolveMediaPeriodIdForAds(Timeline timeline, MediaPeriodId periodId, long positionUs) {
    }

    public void notifyTimeline(PeriodInfo info, int reason, float speed, boolean seekProcessed,
            boolean discontinuity, long position, long discontinuityPosition, int index) {
    }

    public static class Playback {
        public Timeline timeline;
        public MediaPeriodId periodId;
        public long requestedPositionUs;
    }

    public static class Track {
        public Timeline period;
    }
}
