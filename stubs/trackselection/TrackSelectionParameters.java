// Stand-in for ExoPlayer 2.16 TrackSelectionParameters and its Builder. Only the members the copied library code calls.
package trackselection;

public class TrackSelectionParameters implements player.Bundleable {
    public TrackSelectionParameters(Builder builder) {}
    public static class Builder {
        /**
         * Bundle is ignored here.
         */
        public Builder(android.os.Bundle bundle) {}
    }
}
