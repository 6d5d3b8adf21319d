// Stand-in for datatransport AutoValue_TransportContext. Only the members the copied library code calls.
package runtime;

public final class TransportContextImpl extends TransportContext {
    public static final class Builder extends TransportContext.Builder {
        public byte[] extras;
        /**
         * Nothing is stored or checked, unlike datatransport's builder.
         */
        public TransportContext.Builder setBackendName(String name) { return this; }
        public TransportContext.Builder setPriority(priority.PriorityMapping priority) { return this; }
        public TransportContext build() { return new TransportContextImpl(); }
    }
}
