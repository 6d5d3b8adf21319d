// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.FlagConfig): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class FlagConfig {
    public static final FlagConfig flags = new FlagConfig();
    public final Store store = new Store();

    public static class Store {
        public <T> T get(AdFlags<T> flag) {
            return flag.defaultValue;
        }
    }
}
