// Stand-in for Crashlytics CrashlyticsReportWithSessionId. Only the members the copied library code calls.
package crashreport;

public class SessionReport {}
