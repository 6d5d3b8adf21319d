// Stand-in for the R8 string-concatenation helper. Only the members the first-commit library copies call.
package strings;

public final class Concat {
    public static String withInt(int capacity, String text, int value) { return text + value; }
}
