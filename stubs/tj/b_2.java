// Stand-in for okio's HEX_DIGIT_CHARS (as a).
package tj;

public final class b_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private b_2() {
    }
}
