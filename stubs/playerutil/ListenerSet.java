// Stand-in for ExoPlayer 2.16's ListenerSet.IterationFinishedEvent, which takes a FlagSet (the served
// ExoPlayer 2.14 has it over ExoFlags).
package playerutil;

public class ListenerSet {
    public interface IterationFinishedEvent { void invoke(Object listener, FlagSet flags); }
}
