// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.VideoMetadata): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class VideoMetadata {
    public String mime;
    public String sampleMime;
    public String codec;
    public float frameRate;
    public int bitRate;
    public int width;
    public int height;
}
