// Stand-in for ExoPlayer 2.16 FlagSet (util). Only the members the first-commit library copies call.
package playerutil;

public final class FlagSet {}
