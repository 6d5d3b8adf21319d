package app.util;

import threading.q_2;

public final class Sentinels {
    
    /**
     * Created once on class load and shared for the class's lifetime.
     */
    public static final q_2 nullSentinel = new q_2("NULL");

    static {
        new q_2("UNINITIALIZED");
        new q_2("DONE");
    }

}
