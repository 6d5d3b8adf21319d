// Stand-in for ExoPlayer MediaCodecInfo (z7.m_2): a = name. Only the members the first-commit library copies call.
package z7;

public final class m_2 { public String a; }
