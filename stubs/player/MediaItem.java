// Stand-in for ExoPlayer 2.16 MediaItem. Only the members the copied library code calls.
package player;

public final class MediaItem implements Bundleable {
    /**
     * Gives null, unlike ExoPlayer, which rebuilds the item from the bundle.
     */
    public static final Bundleable.Creator CREATOR = bundle -> null;
    public MediaItem(String mediaId, ClippingProperties clipping, Object playback, LiveConfiguration live, MediaMetadata metadata) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
    public static class ClippingConfiguration implements Bundleable {
        public static final Bundleable.Creator CREATOR = bundle -> ClippingProperties.UNSET;
        public static String keyForField(int field) { return Integer.toString(field, 36); }
        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
            /**
             * Ignores the fields set above; ExoPlayer copies them into the result.
             */
            public ClippingProperties buildClippingProperties() { return new ClippingProperties(); }
        }
    }
    public static final class ClippingProperties extends ClippingConfiguration {
        public static final ClippingProperties UNSET = new ClippingProperties();
    }
    public static final class LiveConfiguration implements Bundleable {
        public static final LiveConfiguration UNSET = new LiveConfiguration();
        public static final Bundleable.Creator CREATOR = bundle -> UNSET;
    }
}
