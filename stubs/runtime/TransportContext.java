// Stand-in for datatransport TransportContext. Only the members the copied library code calls.
package runtime;

public abstract class TransportContext {
    public static Builder builder() { return new TransportContextImpl.Builder(); }
    public abstract static class Builder {
        public abstract Builder setBackendName(String name);
        public abstract Builder setPriority(priority.PriorityMapping priority);
        public abstract TransportContext build();
    }
}
