// Stand-in for protobuf-javalite's AbstractMessageLite and its Builder (mergeFrom as s).
package app.protobuf;

public abstract class a_2 implements r0_2 {
    public abstract static class a_3 implements r0_2.a_2 {
        public abstract a_3 s(app.protobuf.a_2 message);
    }
}
