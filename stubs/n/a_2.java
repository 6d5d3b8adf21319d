// Stand-in for Room's androidx.arch.core.util.Function (n.a_2). Only the members the first-commit library copies call.
package n;

public interface a_2 { Object apply(Object o); }
