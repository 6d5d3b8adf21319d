// Stand-in for firebase-common-ktx's Firebase object (not served), under the name the app's code
// passes to tracking.AnalyticsFactory (services.AppContextHolder.instance).
package services;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }
}
