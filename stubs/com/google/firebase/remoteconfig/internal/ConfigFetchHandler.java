// Stand-in for firebase-config ConfigFetchHandler (unserved): its metadata client as field h. Only the members the copied library code calls.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler { public ConfigMetadataClient h; }
