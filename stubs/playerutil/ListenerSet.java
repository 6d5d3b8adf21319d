// Stand-in for ExoPlayer 2.16 ListenerSet (util). Only the members the first-commit library copies call.
package playerutil;

public class ListenerSet {
    public interface Event { void invoke(Object listener); }
    public interface IterationFinishedEvent { void invoke(Object listener, FlagSet flags); }
}
