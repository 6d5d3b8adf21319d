// Stand-in for firebase-perf FirebasePerfRegistrar (unserved): its component factory under the name the copy calls. Only the members the copied library code calls.
package com.google.firebase.perf;

public class FirebasePerfRegistrar {
    public static Object a(container.ComponentContainer container) { throw new UnsupportedOperationException(); }
}
