// Stand-in for protobuf-javalite's CodedInputStream (newInstance as f).
package app.protobuf;

public abstract class i_2 {
    public static i_2 f(byte[] buffer, int offset, int length, boolean immutable) {
        return null;
    }
}
