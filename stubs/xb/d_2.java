// Stand-in for Material CornerTreatment (xb.d_2). Only the members the first-commit library copies call.
package xb;

public class d_2 {}
