// Stand-in for ExoPlayer Util (x8.f0_2): SDK_INT as field a. Only the members the first-commit library copies call.
package x8;

public final class f0_2 { public static final int a = android.os.Build.VERSION.SDK_INT; }
