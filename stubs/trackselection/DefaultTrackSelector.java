// Stand-in for ExoPlayer 2.16 DefaultTrackSelector: its SelectionOverride and ParametersBuilder. Only the members the copied library code calls.
package trackselection;

public final class DefaultTrackSelector {
    public static final class SelectionOverride implements player.Bundleable {
        public SelectionOverride(int groupIndex, int[] tracks, int type) {}
        public static String keyForField(int field) { return Integer.toString(field, 36); }
    }
    public static final class ParametersBuilder {
        public ParametersBuilder(android.os.Bundle bundle, Object unused) {}
        /**
         * Ignores the constructor's bundle and builds empty parameters, unlike ExoPlayer's.
         */
        public player.Bundleable build() { return new TrackSelectionParameters(new TrackSelectionParameters.Builder(new android.os.Bundle())); }
    }
}
