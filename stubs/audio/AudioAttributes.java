// Stand-in for ExoPlayer 2.16 AudioAttributes. Only the members the copied library code calls.
package audio;

public final class AudioAttributes implements player.Bundleable {
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, Object platform) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
    public static final class Builder {
        public int contentType;
        public int flags;
        public int usage = 1;
        public int allowedCapturePolicy = 1;
    }
}
