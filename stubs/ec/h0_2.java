// Stand-in for Guava ImmutableList (ec.h0_2): v = the empty list. Only the members the first-commit library copies call.
package ec;

public final class h0_2 {
    public static final java.util.List v = com.google.common.collect.ImmutableList.of();
}
