// Stand-in for firebase-perf RemoteConfigManager (unserved). Only the members the first-commit library copies call.
package com.google.firebase.perf.config;

public class RemoteConfigManager {}
