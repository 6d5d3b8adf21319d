// Stand-in for Crashlytics CrashlyticsReportWithSessionId. Only the members the first-commit library copies call.
package crashreport;

public class SessionReport {}
