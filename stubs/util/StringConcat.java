// Stand-in for the string-concatenation helper the copy calls without import. Only the members the first-commit library copies call.
package util;

public final class StringConcat {
    public static String concat(String a, String b) { return a + b; }
}
