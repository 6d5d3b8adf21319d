// Stand-in for an R8 outline: a StringBuilder holding prefix + value + suffix.
package androidx.appcompat.widget;

public final class t0_2 {
    private t0_2() {
    }

    public static StringBuilder a(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
