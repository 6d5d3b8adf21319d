// Stand-in for protobuf-javalite's GeneratedMessageLite and its Builder (defaultInstance, build).
package app.protobuf;

public abstract class GeneratedMessageLite extends AbstractMessageLite {
    public abstract static class Builder extends AbstractMessageLite.Builder {
        public Object defaultInstance;
        public abstract Object build();
    }
}
