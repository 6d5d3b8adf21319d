// Stand-in for firebase-config ConfigMetadataClient (unserved): preferences a, lock b. Only the members the first-commit library copies call.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
    public android.content.SharedPreferences a;
    public final Object b = new Object();
}
