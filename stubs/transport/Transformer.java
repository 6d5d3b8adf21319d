// Stand-in for datatransport Transformer. Only the members the copied library code calls.
package transport;

public interface Transformer { Object apply(Object o); }
