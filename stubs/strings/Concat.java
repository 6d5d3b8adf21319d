// Stand-in for the string-building helpers that R8 outlines from the copied library code.
package strings;

public final class Concat {
    private Concat() {
    }

    public static String withInt(int capacity, String text, int value) { return text + value; }

    public static String concat(String a, String b) { return a + b; }

    public static StringBuilder withIntBetween(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
