// Stand-in for ExoPlayer DrmSessionEventListener. Only the members the copied library code calls.
package drm;

public interface DrmEventListener {
    /**
     * The body is empty here, while ExoPlayer's dispatcher calls every added listener.
     */
    class EventDispatcher { public void drmSessionAcquired(int state) {} }
}
