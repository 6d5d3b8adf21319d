// Stand-in for datatransport Transformer (v6.e_2). Only the members the copied library code calls.
package v6;

public interface e_2 { Object apply(Object o); }
