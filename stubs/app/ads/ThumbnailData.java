// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.ThumbnailData): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class ThumbnailData {
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ThumbnailData(), null);
    }

    public static void setData(ThumbnailData message, ByteSequence data) {
    }

    public static void setFlags(ThumbnailData message) {
    }

    public static void setFormat(ThumbnailData message) {
    }
}
