// Stand-in for Room's androidx.arch.core.util.Function as the library copies name it. Only the members the first-commit library copies call.
package arch;

public interface Function { Object apply(Object o); }
