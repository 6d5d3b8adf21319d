// Stand-in for ExoPlayer 2.17 TrackSelectionOverrides and its TrackSelectionOverride. Only the members the copied library code calls.
package trackselection;

public final class TrackSelectionOverrides implements player.Bundleable {
    public TrackSelectionOverrides(java.util.Map overrides) {}
    public static final class TrackSelectionOverride implements player.Bundleable {
        /**
         * Ignores the bundle; trackGroup stays null, unlike ExoPlayer's.
         */
        public static final player.Bundleable.Creator CREATOR = bundle -> new TrackSelectionOverride();
        public Object trackGroup;
    }
}
