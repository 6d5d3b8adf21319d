// Stand-in for firebase-common LibraryVersionComponent (je.f_2): a_2 = VersionExtractor. Only the members the first-commit library copies call.
package je;

public final class f_2 {
    public interface a_2 { String a(Object context); }
}
