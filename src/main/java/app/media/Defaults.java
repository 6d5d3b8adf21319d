/*
 * Holds one shared Empty instance; Empty has no state, and its marker constructor ignores its
 * argument.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Defaults {

    public static final Empty DEFAULT = new Empty(null);

    public static final class Empty {

        public Empty(DefaultConstructorMarker marker) {}

        public Empty() {}
    }
}
