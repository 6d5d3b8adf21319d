/*
 * Wraps one int and applies it through whichever interface the caller uses: as a database version
 * to set, as the argument of a DRM session-acquired dispatch, or as a new playback state for a
 * player listener.
 */
package app.bundle;

import player.Player;

public final class IntValueCallback
  implements androidx.arch.core.util.Function, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.Consumer
{
  public final int value;

  public IntValueCallback(int value, int kind)
  {
    this.value = value;
  }

  @Override
  public Object apply(Object o)
  {
    ((sqlite.SqlDatabase) o).setVersion(this.value);
    return null;
  }

  @Override
  public void accept(Object o)
  {
    ((drm.DrmEventListener.EventDispatcher) o).drmSessionAcquired(this.value);
  }

  @Override
  public void invoke(Object o)
  {
    ((Player.Listener) o).onPlaybackStateChanged(this.value);
  }
}
