// Stand-in for firebase-config ConfigFetchHandler (unserved): its metadata client as field h. Only the members the first-commit library copies call.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler { public ConfigMetadataClient h; }
