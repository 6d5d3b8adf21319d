// Stand-in for ExoPlayer TrackSelectionArray. Only the members the first-commit library copies call.
package selection;

public final class TrackSelectionArray {}
