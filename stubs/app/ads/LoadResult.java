// Stand-in for a part of the ExoPlayer copy inside the Google Mobile Ads SDK (not served here), under the
// name the library copies in app/tasks and app/ads use (app.ads.LoadResult): only the members they call.
// Nothing in the app reaches it.
package app.ads;

public class LoadResult {
    public int count;
    public boolean hasPosition;
    public long position;
    public boolean hasSpeed;
    public float speed;
    public PeriodInfo info;
}
