// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.ActiveViewUpdater): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import org.json.JSONObject;

public class ActiveViewUpdater {
    public Bridge bridge;

    public interface Bridge {
        void sendUpdate(String name, JSONObject value);
    }
}
