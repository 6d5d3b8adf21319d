// Stand-in for protobuf-javalite's AbstractMessageLite and its Builder (mergeFrom).
package app.protobuf;

public abstract class AbstractMessageLite implements MessageLite {
    public abstract static class Builder implements MessageLite.Builder {
        public abstract Builder mergeFrom(AbstractMessageLite message);
    }
}
