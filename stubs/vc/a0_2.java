// Stand-in for Crashlytics CrashlyticsReport (vc.a0_2). Only the members the copied library code calls.
package vc;

public abstract class a0_2 {}
