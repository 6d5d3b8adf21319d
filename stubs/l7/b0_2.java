// Stand-in for an R8 outline: a * b / c + d (a list's grown capacity).
package l7;

public final class b0_2 {
    private b0_2() {
    }

    public static int a(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
