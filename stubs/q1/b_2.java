// Stand-in for androidx.sqlite SupportSQLiteStatement/Database calls (q1.b_2) the library copies make. Only the members the copied library code calls.
package q1;

public interface b_2 {
    Object n0();
    Object q0();
    Object r();
}
