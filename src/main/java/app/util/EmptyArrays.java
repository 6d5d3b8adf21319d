/*
 * Shares one zero-length Continuation array, so callers need not allocate one.
 */
package app.util;

import kotlin.coroutines.Continuation;

public final class EmptyArrays {

    public static final Continuation[] EMPTY = new Continuation[0];

}
