// Stand-in for Material CutCornerTreatment (xb.e_2). Only the members the first-commit library copies call.
package xb;

public class e_2 extends d_2 {}
