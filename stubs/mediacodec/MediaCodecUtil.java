// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (package-private in the served ExoPlayer). Only the members the copied library code calls.
package mediacodec;

public final class MediaCodecUtil {
    public interface ScoreProvider { int getScore(Object codecInfo); }
}
