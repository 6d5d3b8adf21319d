// Stand-in for protobuf-javalite AbstractMessageLite (as Firebase Perf shades it). Only the members the copied library code calls.
package proto;

public abstract class AbstractMessage {
    public abstract int getSerializedSize();
    public abstract void writeTo(protobuf.CodedOutput output) throws java.io.IOException;
    /**
     * Omits the class name protobuf puts in this message.
     */
    public String getSerializingExceptionMessage(String target) { return "Serializing to a " + target + " threw an IOException"; }
}
