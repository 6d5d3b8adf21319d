// Stand-in for ExoPlayer Assertions (x8.a_2): a = checkArgument. Only the members the first-commit library copies call.
package x8;

public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
