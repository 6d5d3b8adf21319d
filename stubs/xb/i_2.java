// Stand-in for Material RoundedCornerTreatment (xb.i_2). Only the members the first-commit library copies call.
package xb;

public class i_2 extends d_2 {}
