// Stand-in for datatransport Transformer. Only the members the first-commit library copies call.
package transport;

public interface Transformer { Object apply(Object o); }
