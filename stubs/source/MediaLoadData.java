// Stand-in for ExoPlayer MediaLoadData. Only the members the first-commit library copies call.
package source;

public final class MediaLoadData {}
