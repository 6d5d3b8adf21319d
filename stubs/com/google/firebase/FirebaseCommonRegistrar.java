// Stand-in for firebase-common FirebaseCommonRegistrar (unserved): a = safeValue. Only the members the copied library code calls.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) { return value.replace(' ', '_').replace('/', '_'); }
}
