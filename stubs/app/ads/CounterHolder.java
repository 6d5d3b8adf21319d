// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.CounterHolder): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class CounterHolder {
    public final Object lock = new Object();
    public int count;
}
