// Stand-in for Guava ImmutableList.of(). Only the members the copied library code calls.
package collect;

public final class ArrayImmutableList {
    public static final java.util.List EMPTY = com.google.common.collect.ImmutableList.of();
}
