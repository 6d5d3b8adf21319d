// Stand-in for ExoPlayer DrmSessionEventListener. Only the members the first-commit library copies call.
package drm;

public interface DrmEventListener {
    class EventDispatcher { public void drmSessionAcquired(int state) {} }
}
