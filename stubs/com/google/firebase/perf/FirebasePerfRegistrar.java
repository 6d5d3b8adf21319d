// Stand-in for firebase-perf FirebasePerfRegistrar (unserved): its component factory under the name the copy calls. Only the members the first-commit library copies call.
package com.google.firebase.perf;

public class FirebasePerfRegistrar {
    public static Object a(container.ComponentContainer container) { throw new UnsupportedOperationException(); }
}
