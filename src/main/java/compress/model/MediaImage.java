/*
 * A plain holder for one image: MediaStore id, display name, file path and uri, all as mutable
 * strings. Equality and hashing use all four fields, so lists such as the result screen's compare
 * images by value. Changing a field after an image is put in a hash-based collection breaks
 * lookups.
 */
package compress.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaImage {

    /**
     * The fields are public and non-final; hashCode throws NullPointerException if any of them is
     * null, while equals accepts nulls.
     */
    public String id, name, path, uri;
    /**
     * Empty strings keep hashCode usable on a default instance.
     */
    public MediaImage() {
        this("", "", "", "" );
    }
    public MediaImage(String id, String name, String path, String uri) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.uri = uri;
    }
    // Replaces each parameter whose bit is set in mask with an empty string.
    public MediaImage(String id, String name, String path, String uri, int mask, DefaultConstructorMarker marker) {
        // Each bit blanks one argument: 1 id, 2 name, 4 path, 8 uri. Example: mask 5 keeps name
        // and uri and sets id and path to empty. marker is never read.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : path, (mask & 8) != 0 ? "" : uri);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MediaImage)) {
            return false;
        }

        MediaImage o = (MediaImage) other;

        // areEqual is null-safe, so two null fields count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, o.id)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, o.path)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, o.uri)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on every field, so all four must be non-null when hashed; the no-argument
     * constructor supplies empty strings.
     */
    public int hashCode() {
        // A standard fold with multiplier 31 over id, then name, path and uri.
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.path.hashCode();
        return result * 31 + this.uri.hashCode();
    }

    public String toString() {
        StringBuilder builder;
        StringBuilder chain;
        builder = new StringBuilder();
        chain = builder.append("Image(id=");
        chain.append(this.id);
        chain.append(", name=");
        chain.append(this.name);
        chain.append(", path=");
        chain.append(this.path);
        chain.append(", uri=");
        chain.append(this.uri);
        chain.append(')');
        return builder.toString();
    }
}
