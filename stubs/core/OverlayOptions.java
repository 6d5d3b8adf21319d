// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (core.OverlayOptions): only the members they call. Nothing in the app
// reaches it.
package core;

public class OverlayOptions {
    public OverlayOptions(boolean muted, boolean flag, boolean active, float volume, int orientation,
            boolean fullscreen, boolean overlayFlag, boolean unused) {
    }
}
