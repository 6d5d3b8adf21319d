// Stand-in for Play services OnCompleteListener (xa.e_2). Only the members the first-commit library copies call.
package xa;

public interface e_2 { void j(j_2 task); }
