// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use
// (app.connect.ServiceConnector): only the members they call. Nothing in the app reaches it.
package app.connect;

import android.os.Bundle;
import android.os.IBinder;

public class ServiceConnector {
    public boolean connecting;
    public IBinder binder;
    public Callbacks callbacks;

    public interface Callbacks {
        void notifyConnected(Bundle hints);
    }
}
