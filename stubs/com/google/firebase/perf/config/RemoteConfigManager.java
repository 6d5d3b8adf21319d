// Stand-in for firebase-perf RemoteConfigManager (unserved). Only the members the copied library code calls.
package com.google.firebase.perf.config;

public class RemoteConfigManager {}
