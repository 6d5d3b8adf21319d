// Stand-in for ExoPlayer 2.16 FlagSet (util). Only the members the copied library code calls.
package playerutil;

public final class FlagSet {}
