// Stand-in for Crashlytics CrashlyticsReport. Only the members the copied library code calls.
package report;

public abstract class CrashlyticsReport {}
