// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here) (its shaded protobuf-lite
// GeneratedMessageLite), under the name the library copies in app/tasks and app/ads use
// (app.ads.ProtoMessageBase): only the members they call. Nothing in the app reaches it.
package app.ads;

public abstract class ProtoMessageBase<M, B> {
    public abstract Object dynamicMethod(int method, Object firstArg, Object secondArg);

    /**
     * Records nothing in this stub; protobuf-lite stores the default instance for the class.
     */
    public static void registerDefault(Class<?> type, Object defaultInstance) {
    }
}
