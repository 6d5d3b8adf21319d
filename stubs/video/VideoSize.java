// Stand-in for ExoPlayer 2.16 VideoSize, which is Bundleable there (the served 2.14 one is not). Only the members the copied library code calls.
package video;

public final class VideoSize implements player.Bundleable {
    /**
     * Arguments are discarded; ExoPlayer stores them.
     */
    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
}
