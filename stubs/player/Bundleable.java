// Stand-in for ExoPlayer 2.16 Bundleable. Only the members the first-commit library copies call.
package player;

public interface Bundleable {
    interface Creator { Bundleable fromBundle(android.os.Bundle bundle); }
}
