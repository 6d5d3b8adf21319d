// Stand-in for firebase-perf ConfigResolver. Only the members the first-commit library copies call.
package config;

public class ConfigResolver {}
