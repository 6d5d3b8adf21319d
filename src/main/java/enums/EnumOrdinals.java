/*
 * No range check is made: 0 gives -1 and any smaller value a more negative index.
 */
package enums;

/**
 * Maps the 1-based state numbers the screens pass around (1, 2, 3, ...) to 0-based case indexes.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /**
     * Returns {@code value - 1}, so state 1 is case 0.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
