// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.ConfigHolder): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class ConfigHolder implements InstanceProvider<ConfigReader> {
    public ConfigReader reader;

    public ConfigReader getReader() {
        return reader;
    }

    @Override
    public ConfigReader get() {
        return reader;
    }
}
