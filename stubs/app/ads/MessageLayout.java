// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.MessageLayout): only the members they call. Nothing in the app
// reaches it.
package app.ads;

public class MessageLayout {
    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
    }
}
