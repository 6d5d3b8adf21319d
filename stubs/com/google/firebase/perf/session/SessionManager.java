// Stand-in for firebase-perf SessionManager (unserved). Only the members the copied library code calls.
package com.google.firebase.perf.session;

public class SessionManager {}
