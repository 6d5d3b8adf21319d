// Stand-in for an arithmetic helper that R8 outlines from the copied library code: a * b / c + d (a
// list's grown capacity).
package strings;

public final class IntOutline {
    private IntOutline() {
    }

    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
