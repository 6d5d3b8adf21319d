// Stand-in for firebase-common LibraryVersionComponent (je.f_2): a_2 = VersionExtractor. Only the members the copied library code calls.
package je;

public final class f_2 {
    public interface a_2 { String a(Object context); }
}
