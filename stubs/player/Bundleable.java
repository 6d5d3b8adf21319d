// Stand-in for ExoPlayer 2.16 Bundleable. Only the members the copied library code calls.
package player;

public interface Bundleable {
    interface Creator { Bundleable fromBundle(android.os.Bundle bundle); }
}
