// Stand-in for protobuf-javalite's PrimitiveNonBoxingCollection marker.
package app.protobuf;

public interface PrimitiveNonBoxingCollection {
}
