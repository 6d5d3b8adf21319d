// Stand-in for ExoPlayer's MediaCodecInfo: its codec name. Only the members the copied library code calls.
package mediacodec;

public final class MediaCodecInfo { public String name; }
