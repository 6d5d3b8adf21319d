// Stand-in for protobuf-javalite's CodedInputStream (newInstance).
package app.protobuf;

public abstract class CodedInputStream {
    public static CodedInputStream newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return null;
    }
}
