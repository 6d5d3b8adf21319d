// Stand-in for protobuf-javalite's MessageLite (toBuilder as c()) and MessageLite.Builder.
package app.protobuf;

public interface r0_2 {
    a_2 c();

    interface a_2 {
    }
}
