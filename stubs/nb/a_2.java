// Stand-in for Material ElevationOverlayProvider (nb.a_2): a = overlay enabled. Only the members the first-commit library copies call.
package nb;

public class a_2 { public boolean a; }
