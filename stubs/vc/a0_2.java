// Stand-in for Crashlytics CrashlyticsReport (vc.a0_2). Only the members the first-commit library copies call.
package vc;

public abstract class a0_2 {}
