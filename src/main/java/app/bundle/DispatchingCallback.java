/*
 * Packs many small one-off callbacks into one class. Each constructor stores a kind code plus two
 * payload objects. Whichever interface method the caller invokes casts those payloads back to the
 * types that constructor took. Only apply, invoke(Object) and execute branch on the kind; the
 * other methods read the payloads as the types of one specific constructor. The jobs covered are:
 * completing a task from a scheduling result, binding SQL arguments into a statement, forwarding
 * player and analytics events to listeners, recording upload outcomes, writing remote-config fetch
 * status, chaining two deferred handlers, and emitting a resolved file path.
 */
package app.bundle;

import android.net.Uri;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import crashreport.SessionReport;

import id.lanmevia.vpnplus.data.network.billing.BillingClientService;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;

import player.MediaMetadata;
import player.PlaybackException;
import player.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import player.Player;
import player.TracksInfo;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class DispatchingCallback
  implements androidx.arch.core.util.Function, sync.SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.util.ListenerSet.Event,
    playerutil.ListenerSet.IterationFinishedEvent, deferred.Deferred.DeferredHandler, transport.ScheduleCallback,
    com.google.android.gms.tasks.Continuation, billing.AcknowledgeListener, io.reactivex.ObservableOnSubscribe
{
  /**
   * Selects the branch in the switching methods; second and third hold the constructor's two
   * arguments in order. Every method casts them without checking, so calling a method that does
   * not match the constructor used throws ClassCastException.
   */
  public final int kind;
  public final Object second;
  public final Object third;

  /**
   * Kind 17 pairs the purchase with the service whose listener onAcknowledged notifies.
   */
  public DispatchingCallback(Purchase purchase, BillingClientService service)
  {
    this.kind = 17;
    this.second = purchase;
    this.third = service;
  }

  /**
   * Kind 16 serves then, which records the fetch outcome and stores this time on success.
   */
  public DispatchingCallback(ConfigFetchHandler fetchHandler, Date fetchTime)
  {
    this.kind = 16;
    this.second = fetchHandler;
    this.third = fetchTime;
  }

  /**
   * Kind 2 makes execute record the events as successfully sent.
   */
  public DispatchingCallback(uploader.Uploader target, Iterable events)
  {
    this.kind = 2;
    this.second = target;
    this.third = events;
  }

  /**
   * Kind 3 makes execute record each map entry as a dropped-event count.
   */
  public DispatchingCallback(uploader.Uploader target, Map droppedCounts)
  {
    this.kind = 3;
    this.second = target;
    this.third = droppedCounts;
  }

  public DispatchingCallback(MainActivity activity, Fragment[] fragments)
  {
    this.kind = 18;
    this.second = activity;
    this.third = fragments;
  }

  public DispatchingCallback(ProgressCompressFragment fragment, Uri uri)
  {
    this.kind = 19;
    this.second = fragment;
    this.third = uri;
  }

  public DispatchingCallback(PlaybackInfo playbackInfo, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections)
  {
    this.kind = 4;
    this.second = playbackInfo;
    this.third = selections;
  }

  public DispatchingCallback(AnalyticsCollector collector, Player targetPlayer)
  {
    this.kind = 6;
    this.second = collector;
    this.third = targetPlayer;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.metadata.Metadata entries)
  {
    this.kind = 5;
    this.second = eventTime;
    this.third = entries;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaLoadData loadData)
  {
    this.kind = 7;
    this.second = eventTime;
    this.third = loadData;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata)
  {
    this.kind = 11;
    this.second = eventTime;
    this.third = mediaMetadata;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, TracksInfo tracksInfo)
  {
    this.kind = 10;
    this.second = eventTime;
    this.third = tracksInfo;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, PlaybackException error)
  {
    this.kind = 8;
    this.second = eventTime;
    this.third = error;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, PlaybackParameters parameters)
  {
    this.kind = 12;
    this.second = eventTime;
    this.third = parameters;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, Player.Commands commands)
  {
    this.kind = 13;
    this.second = eventTime;
    this.third = commands;
  }

  public DispatchingCallback(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.video.VideoSize videoSize)
  {
    this.kind = 9;
    this.second = eventTime;
    this.third = videoSize;
  }

  /**
   * Kind 14 chains two handlers that handle runs in order on the same provider.
   */
  public DispatchingCallback(deferred.Deferred.DeferredHandler first, deferred.Deferred.DeferredHandler next)
  {
    this.kind = 14;
    this.second = first;
    this.third = next;
  }

  /**
   * Kind 15 serves onSchedule, which settles the completion source.
   */
  public DispatchingCallback(com.google.android.gms.tasks.TaskCompletionSource completion, SessionReport sessionReport)
  {
    this.kind = 15;
    this.second = completion;
    this.third = sessionReport;
  }

  /**
   * A non-null exception fails the completion source. A null one resolves it with the stored
   * session report, so the exception alone decides the outcome.
   */
  @Override
  public void onSchedule(Exception e)
  {
    com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource) this.second;
    SessionReport sessionReport = (SessionReport) this.third;
    if (e != null)
    {
      completion.setException(e);
    }
    else
    {
      completion.setResult(sessionReport);
    }
  }

  /**
   * Works on the database passed as o. Kind 0 executes raw SQL with its argument array and returns
   * null. Any other kind compiles the stored query, binds its arguments, and returns whatever the
   * stored function produces from the statement.
   */
  @Override
  public Object apply(Object o)
  {
    switch (this.kind)
    {
    case 0:
      {
        String sql = (String) this.second;
        Object[] bindArgs = (Object[]) this.third;
        ((sqlite.SqlDatabase) o).execSql(sql, bindArgs);
        return null;
      }
    default:
      {
        OpenHelperDelegate.QueryArgs query = (OpenHelperDelegate.QueryArgs) this.second;
        androidx.arch.core.util.Function function = (androidx.arch.core.util.Function) this.third;
        sqlite.SqlStatement statement = ((sqlite.SqlDatabase) o).compileStatement(query.sql);
        int index;
        // Bind indexes are 1-based.
        for (int position = 0; position < query.bindArgs.size(); position = index)
        {
          index = position + 1;
          // Only null, Long, Double, String and byte[] values reach a bind call. For example,
          // bindArgs [7L, null, "x"] binds 7 at index 1, null at 2 and "x" at 3.
          Object value = query.bindArgs.get(position);
          if (value == null) {
            statement.bindNull(index);
          } else if (value instanceof Long) {
            statement.bindLong(index, (Long) value);
          } else if (value instanceof Double) {
            statement.bindDouble(index, (Double) value);
          } else if (value instanceof String) {
            statement.bindString(index, (String) value);
          } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
          }
        }
        // The statement is passed to the function only after every argument has been bound, so the
        // function sees a ready statement.
        return function.apply(statement);
      }
    }
  }

  /**
   * Forwards the purchase to the service's listener whatever the outcome object holds.
   */
  public void onAcknowledged(billing.BillingOutcome result)
  {
    Purchase purchase = (Purchase) this.second;
    BillingClientService service = (BillingClientService) this.third;
    String message = "acknowledgePurchase " + new json.JsonMapper().toJson(purchase);
    service.listener.onPurchaseCompleted(purchase);
  }

  /**
   * Delivers one stored event to listener o. Kind 4 targets a Player.Listener. Kinds 5 and 7
   * through 12 each call one AnalyticsListener method. Every other kind falls to
   * onAvailableCommandsChanged.
   */
  @Override
  public void invoke(Object o)
  {
    switch (this.kind)
    {
    case 4:
      {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.second;
        com.google.android.exoplayer2.trackselection.TrackSelectionArray selections = (com.google.android.exoplayer2.trackselection.TrackSelectionArray) this.third;
        ((Player.Listener) o).onTracksChanged(playbackInfo.trackGroups, selections);
        return;
      }
    case 5:
      ((AnalyticsListener) o).onMetadata();
      return;
    case 7:
      ((AnalyticsListener) o).onLoadData();
      return;
    case 8:
      ((AnalyticsListener) o).onPlayerError();
      return;
    case 9:
      {
        com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) this.third;
        AnalyticsListener listener = (AnalyticsListener) o;
        // Two listener calls are made in this order for a single size change.
        listener.onVideoSizeChanged();
        int width = videoSize.width;
        listener.onVideoSizeReported();
        return;
      }
    case 10:
      ((AnalyticsListener) o).onTracksInfoChanged();
      return;
    case 11:
      ((AnalyticsListener) o).onMediaMetadataChanged();
      return;
    case 12:
      ((AnalyticsListener) o).onPlaybackParametersChanged();
      return;
    default:
      ((AnalyticsListener) o).onAvailableCommandsChanged();
      return;
    }
  }

  /**
   * Kind 2 marks the events as succeeded in the event store. Every other kind walks the map
   * instead; for example, an entry "a"=3 records 3 dropped events for key "a".
   */
  @Override
  public Object execute()
  {
    switch (this.kind)
    {
    case 2:
      {
        uploader.Uploader target = (uploader.Uploader) this.second;
        Iterable events = (Iterable) this.third;
        target.eventStore.recordSuccess(events);
        return null;
      }
    default:
      {
        uploader.Uploader target = (uploader.Uploader) this.second;
        Map droppedCounts = (Map) this.third;
        for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet())
        {
          // Each entry's Integer value is the dropped count and its String key is passed
          // alongside; every entry gets the same reason.
          target.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(),
            metrics.DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
      }
    }
  }

  /**
   * Records the outcome of a remote-config fetch in the metadata client's preferences, then
   * returns the same task so later continuations see the original result.
   */
  @Override
  public Object then(com.google.android.gms.tasks.Task task)
  {
    ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.second;
    Date fetchTime = (Date) this.third;
    if (task.isSuccessful())
    {
      ConfigMetadataClient metadataClient = fetchHandler.h;
      // Each preference write runs while holding the same monitor, so writes from this path never
      // interleave.
      synchronized (metadataClient.b)
      {
        // Success writes status -1 together with the fetch time in milliseconds taken from the
        // stored Date.
        metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    }
    else
    {
      Exception e = task.getException();
      // A failed task with no exception writes nothing at all.
      if (e != null)
      {
        boolean throttled = e instanceof throttle.FetchThrottledException;
        ConfigMetadataClient metadataClient = fetchHandler.h;
        // A throttled fetch stores status 2; any other exception stores status 1. Neither branch
        // touches the stored fetch time.
        if (throttled)
        {
          synchronized (metadataClient.b)
          {
            metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
          }
        }
        else
        {
          synchronized (metadataClient.b)
          {
            metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
          }
        }
      }
    }
    return task;
  }

  /**
   * Runs first, then next, on the same provider; if first throws, next does not run.
   */
  @Override
  public void handle(deferred.Provider provider)
  {
    deferred.Deferred.DeferredHandler first = (deferred.Deferred.DeferredHandler) this.second;
    deferred.Deferred.DeferredHandler next = (deferred.Deferred.DeferredHandler) this.third;
    first.handle(provider);
    next.handle(provider);
  }

  /**
   * Builds an Events value from the flags and the collector's event times before notifying the
   * listener.
   */
  @Override
  public void invoke(Object o, playerutil.FlagSet flags)
  {
    AnalyticsCollector collector = (AnalyticsCollector) this.second;
    AnalyticsListener listener = (AnalyticsListener) o;
    new AnalyticsListener.Events(flags, collector.eventTimes);
    listener.onEvents();
  }

  /**
   * Resolves the URI to a path using the fragment's context. requireContext throws if the fragment
   * is detached.
   */
  public void subscribe(io.reactivex.ObservableEmitter emitter) throws IOException
  {
    Fragment fragment = (ProgressCompressFragment) this.second;
    Uri uri = (Uri) this.third;
    paths.UriPathResolver.getPath(fragment.requireContext(), uri);
    String path = paths.UriPathResolver.getPath(fragment.requireContext(), uri);
    rxcreate.CreatedObservable.CreateEmitter createEmitter = (rxcreate.CreatedObservable.CreateEmitter) emitter;
    // The path is emitted only while the emitter has not been disposed.
    if (createEmitter.get() != io.reactivex.internal.disposables.DisposableHelper.DISPOSED)
    {
      createEmitter.observer.onNext(path);
    }
  }
}
