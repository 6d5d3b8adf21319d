// Stand-in for firebase-perf SessionManager (unserved). Only the members the first-commit library copies call.
package com.google.firebase.perf.session;

public class SessionManager {}
