package app.media;

import app.marker.ConstructorMarker;

public final class Defaults {

    public static final Empty DEFAULT = new Empty(null);

    public static final class Empty {

        /**
         * The marker is ignored, so both constructors build the same empty object.
         */
        public Empty(ConstructorMarker marker) {}

        public Empty() {}
    }
}
