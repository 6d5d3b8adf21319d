// Stand-in for firebase-config RemoteConfigRegistrar (unserved): its component factory under the name the copy calls. Only the members the copied library code calls.
package com.google.firebase.remoteconfig;

public class RemoteConfigRegistrar {
    public static Object a(container.ComponentContainer container) { throw new UnsupportedOperationException(); }
}
