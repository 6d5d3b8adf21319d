// Stand-in for protobuf-javalite's MessageLite (toBuilder) and MessageLite.Builder.
package app.protobuf;

public interface MessageLite {
    Builder toBuilder();

    interface Builder {
    }
}
