// Stand-in for firebase-common FirebaseCommonRegistrar (unserved): a = safeValue. Only the members the first-commit library copies call.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) { return value.replace(' ', '_').replace('/', '_'); }
}
