// Stand-in for Play services Task (xa.j_2): o = isSuccessful, j = getException. Only the members the first-commit library copies call.
package xa;

public interface j_2 {
    boolean o();
    Exception j();
}
