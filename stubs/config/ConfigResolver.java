// Stand-in for firebase-perf ConfigResolver. Only the members the copied library code calls.
package config;

public class ConfigResolver {}
