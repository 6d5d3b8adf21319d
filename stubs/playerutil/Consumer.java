// Stand-in for ExoPlayer 2.16 Consumer (util). Only the members the first-commit library copies call.
package playerutil;

public interface Consumer { void accept(Object o); }
