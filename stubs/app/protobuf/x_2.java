// Stand-in for protobuf-javalite's GeneratedMessageLite and its Builder (defaultInstance as r, build as u()).
package app.protobuf;

public abstract class x_2 extends app.protobuf.a_2 {
    public abstract static class a_2 extends app.protobuf.a_2.a_3 {
        public Object r;

        public abstract Object u();
    }
}
