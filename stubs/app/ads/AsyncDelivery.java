// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.AsyncDelivery): only the members they call. Nothing in the app
// reaches it.
package app.ads;

import android.os.RemoteException;
import app.wrapper.RunnableWrapper;

public class AsyncDelivery {
    public Service service;

    public interface Service {
        boolean post(RunnableWrapper<?> runnable) throws RemoteException;
    }
}
