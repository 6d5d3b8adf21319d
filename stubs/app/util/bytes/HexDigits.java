// Stand-in for okio's HEX_DIGIT_CHARS (internal in okio): the lower-case hex digits.
package app.util.bytes;

public final class HexDigits {
    public static final char[] HEX_DIGIT_CHARS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
