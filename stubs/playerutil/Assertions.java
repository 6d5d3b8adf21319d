// Stand-in for ExoPlayer Assertions. Only the members the first-commit library copies call.
package playerutil;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
