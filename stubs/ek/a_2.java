// Stand-in for Koin 2.2's GlobalContext (its started Koin as a).
package ek;

public final class a_2 {
    public static volatile ck.a_2 a;

    private a_2() {
    }
}
