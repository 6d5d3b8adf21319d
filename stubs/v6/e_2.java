// Stand-in for datatransport Transformer (v6.e_2). Only the members the first-commit library copies call.
package v6;

public interface e_2 { Object apply(Object o); }
