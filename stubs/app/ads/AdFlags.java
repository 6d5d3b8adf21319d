// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.AdFlags): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public final class AdFlags<T> {
    public static final AdFlags<Boolean> METADATA_ENABLED = new AdFlags<>(Boolean.FALSE);
    public static final AdFlags<String> THUMBNAIL_ID = new AdFlags<>("");

    public final T defaultValue;

    private AdFlags(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
