// Stand-in for RxJava Action (kh.a_2). Only the members the first-commit library copies call.
package kh;

public interface a_2 { void run(); }
