// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (core.ServiceRegistry): only the members they call. Nothing in the app
// reaches it.
package core;

import overlay.OverlayPresenter;

public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public OverlayPresenter overlayPresenter = new OverlayPresenter();
}
