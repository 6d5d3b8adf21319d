// Stand-in for firebase-common's LibraryVersionComponent (not served): its VersionExtractor. Only the members the copied library code calls.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor { String extract(Object context); }
}
