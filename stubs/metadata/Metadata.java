// Stand-in for ExoPlayer Metadata. Only the members the first-commit library copies call.
package metadata;

public final class Metadata {}
