// Stand-in for firebase-config ConfigMetadataClient (unserved): preferences a, lock b. Only the members the copied library code calls.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
    public android.content.SharedPreferences a;
    public final Object b = new Object();
}
