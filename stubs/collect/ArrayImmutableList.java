// Stand-in for Guava ImmutableList.of(). Only the members the first-commit library copies call.
package collect;

public final class ArrayImmutableList {
    public static final java.util.List EMPTY = com.google.common.collect.ImmutableList.of();
}
