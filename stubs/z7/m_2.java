// Stand-in for ExoPlayer MediaCodecInfo (z7.m_2): a = name. Only the members the copied library code calls.
package z7;

public final class m_2 { public String a; }
