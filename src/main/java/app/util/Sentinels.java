/*
 * Publishes one shared Symbol named NULL as a static constant.
 */
package app.util;

import threading.Symbol;

public final class Sentinels {
    
    public static final Symbol nullSentinel = new Symbol("NULL");

    static {
        new Symbol("UNINITIALIZED");
        new Symbol("DONE");
    }

}
