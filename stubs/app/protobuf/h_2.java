// Stand-in for protobuf-javalite's CodedInputStream/ByteString input that Transformer parses.
package app.protobuf;

public abstract class h_2 {
}
