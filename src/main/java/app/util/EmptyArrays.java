package app.util;

import ei.d_2;

public final class EmptyArrays {

    /**
     * A single zero-length array can be shared; it has no elements to change.
     */
    public static final d_2[] EMPTY = new d_2[0];

}
