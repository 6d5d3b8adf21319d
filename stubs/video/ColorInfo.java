// Stand-in for ExoPlayer 2.16 ColorInfo, which is Bundleable there. Only the members the copied library code calls.
package video;

public final class ColorInfo implements player.Bundleable {
    /**
     * Arguments are discarded, unlike ExoPlayer.
     */
    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
}
