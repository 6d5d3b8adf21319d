/*
 * Turns one of many ad, player and sign-in actions into a Runnable that can be queued and run
 * later, often on another thread. Each constructor stores its two arguments in first and second
 * and sets a fixed kind code. run switches on that code, casts the pair back and does the matching
 * work: it may update views, fill shared state under locks, forward metadata or events to
 * callbacks, load a JavaScript engine or pipe bytes to a stream. The slot each argument lands in
 * differs between constructors, so every case must cast with the layout of its own constructor.
 * Kind 29 has no case of its own and reaches the default branch.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.zzbye;

import app.util.AdLogger;
import app.util.ValueHolder;

import app.ads.Timeline;
import app.ads.IntCallback;
import app.ads.MetadataSource;
import app.ads.ActiveViewUpdater;
import app.ads.EventEmitter;
import app.ads.MediaHostRef;
import app.ads.UrlNotifier;
import app.ads.CounterHolder;
import app.ads.ThumbnailContainer;
import app.ads.AdFlags;
import app.ads.ExoPlaybackException;
import app.ads.ContentResult;
import app.ads.ResultHandlers;
import app.ads.MetadataCallback;
import app.ads.MetadataListenerImpl;
import app.ads.SdkWebView;
import app.ads.ResultHolder;
import app.ads.ResultSubscriber;
import app.ads.VideoMetadata;
import app.ads.AsyncDelivery;
import app.ads.JsRunnable;
import app.ads.PlayerMessage;
import app.ads.SdkWebViewListener;
import app.ads.PlaylistTimeline;
import app.ads.JsGmsgHandler;
import app.ads.FlagConfig;
import app.ads.JsTimeoutRunnable;
import app.ads.PlayerState;
import app.ads.SurfaceState;
import app.ads.VideoHost;
import app.ads.VideoHostRef;
import app.ads.JsLoadedListener;
import app.ads.MessageBuilder;
import app.ads.MediaSourceHost;
import app.ads.ResponseParcel;
import app.ads.LoadErrorListener;
import app.ads.ResultItem;
import app.ads.LoadResult;
import app.ads.ByteSink;
import app.ads.MediaTrackHandler;
import app.ads.SdkJavascriptCallback;
import app.ads.CompletionListener;
import app.ads.ByteSequence;
import app.ads.ThumbnailData;
import app.ads.WebViewHolder;
import app.ads.GmsgDispatcher;
import app.ads.ExoPlayerImpl;
import app.ads.MediaPeriodId;
import app.ads.WebViewWrapper;
import app.ads.PeriodInfo;
import app.ads.VideoEventSink;

import app.api.ApiClient;
import app.auth.SignInResponse;
import app.common.AccountAccessor;
import app.common.SignInResult;
import app.connect.ServiceConnector;
import app.connect.SignInCallbacks;
import app.connect.SignInCoordinatorImpl;
import app.connect.SignInTask;
import app.query.ResultBroker;
import app.services.AdsServices;
import app.signin.SignInClient;
import app.signin.SignInOptions;
import app.status.ConnectionStatus;
import app.wrapper.RunnableWrapper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {

    /**
     * Picks the branch taken in run. The constructors set distinct values from 0 to 29, one each,
     * and the only value without a case of its own, 29, goes to the default branch.
     */
    public final int kind;
    /**
     * Holds one constructor argument. Whether it is the first or second argument depends on the
     * constructor, so read the matching case in run before changing a constructor.
     */
    public final Object first;
    /**
     * Holds the other constructor argument; for example kind 17 keeps the factory here and the
     * completion listener in first, the reverse of the parameter order.
     */
    public final Object second;

    public DispatchTask(com.google.android.gms.ads.internal.util.g_2 util, Context context) {
        this.kind = 1;
        this.first = util;
        this.second = context;
    }

    public DispatchTask(com.google.android.gms.internal.ads.l_2 fetcher, View view) {
        this.kind = 15;
        this.first = fetcher;
        this.second = view;
    }

    /**
     * Swaps the order: the listener goes to first and the factory to second, which is how case 17
     * reads them back.
     */
    public DispatchTask(com.google.android.gms.internal.ads.s0_2 factory, CompletionListener listener) {
        this.kind = 17;
        this.second = factory;
        this.first = listener;
    }

    public DispatchTask(zzbye zzbye1, AdOverlayInfoParcel parcel) {
        this.kind = 19;
        this.first = zzbye1;
        this.second = parcel;
    }

    /**
     * Bitmap goes to first and cache to second, matching the casts in cacheThumbnail.
     */
    public DispatchTask(j1_2 cache, Bitmap bitmap) {
        this.kind = 22;
        this.second = cache;
        this.first = bitmap;
    }

    public DispatchTask(t1_2 task, Future future) {
        this.kind = 16;
        this.second = task;
        this.first = future;
    }

    public DispatchTask(b2_2 bridge, JSONObject json) {
        this.kind = 26;
        this.second = bridge;
        this.first = json;
    }

    public DispatchTask(f2_2 sender, Map map) {
        this.kind = 24;
        this.second = sender;
        this.first = map;
    }

    public DispatchTask(ActivityHolder holder, Drawable drawable) {
        this.kind = 0;
        this.second = holder;
        this.first = drawable;
    }

    public DispatchTask(PlayerState state, LoadResult result) {
        this.kind = 5;
        this.second = state;
        this.first = result;
    }

    public DispatchTask(ExoPlayerImpl player, PlayerMessage message) {
        this.kind = 6;
        this.second = player;
        this.first = message;
    }

    public DispatchTask(CounterHolder holder, IntCallback callback) {
        this.kind = 7;
        this.second = holder;
        this.first = callback;
    }

    public DispatchTask(MetadataSource source, VideoMetadata metadata) {
        this.kind = 9;
        this.first = source;
        this.second = metadata;
    }

    public DispatchTask(MetadataSource source, String text) {
        this.kind = 8;
        this.first = source;
        this.second = text;
    }

    public DispatchTask(MediaSourceHost host, SurfaceState state) {
        this.kind = 10;
        this.first = host;
        this.second = state;
    }

    public DispatchTask(MediaSourceHost host, IOException error) {
        this.kind = 11;
        this.first = host;
        this.second = error;
    }

    public DispatchTask(VideoHost host, Surface surface) {
        this.kind = 14;
        this.first = host;
        this.second = surface;
    }

    public DispatchTask(VideoHost host, VideoMetadata metadata) {
        this.kind = 13;
        this.first = host;
        this.second = metadata;
    }

    public DispatchTask(VideoHost host, String text) {
        this.kind = 12;
        this.first = host;
        this.second = text;
    }

    public DispatchTask(SdkWebViewListener listener, ResultSubscriber subscriber) {
        this.kind = 18;
        this.second = listener;
        this.first = subscriber;
    }

    public DispatchTask(UrlNotifier notifier, String text) {
        this.kind = 20;
        this.second = notifier;
        this.first = text;
    }

    public DispatchTask(MediaTrackHandler handler, MediaPlayer player) {
        this.kind = 23;
        this.first = handler;
        this.second = player;
    }

    public DispatchTask(GmsgDispatcher dispatcher, String url) {
        this.kind = 25;
        this.second = dispatcher;
        this.first = url;
    }

    public DispatchTask(ActiveViewUpdater updater, JSONObject json) {
        this.kind = 27;
        this.second = updater;
        this.first = json;
    }

    public DispatchTask(AsyncDelivery delivery, Runnable runnable) {
        this.kind = 28;
        this.second = delivery;
        this.first = runnable;
    }

    public DispatchTask(EventEmitter emitter, Object value) {
        this.kind = 29;
        this.second = emitter;
        this.first = value;
    }

    /**
     * Kind 21 writes these bytes to the stream with a length prefix and then closes the stream,
     * even when the write fails.
     */
    public DispatchTask(OutputStream output, byte[] bytes) {
        this.kind = 21;
        this.second = output;
        this.first = bytes;
    }

    public DispatchTask(ResultBroker broker, ResultItem[] items) {
        this.kind = 2;
        this.second = broker;
        this.first = items;
    }

    public DispatchTask(ServiceConnector connector, IBinder binder) {
        this.kind = 3;
        this.second = connector;
        this.first = binder;
    }

    /**
     * Kind 4 handles the sign-in response in run and then calls p on the task's client after
     * whichever outcome the response leads to.
     */
    public DispatchTask(SignInTask task, SignInResponse response) {
        this.kind = 4;
        this.first = task;
        this.second = response;
    }

    /**
     * Compresses the bitmap to PNG bytes, wraps them in a ThumbnailData message with data, flags
     * and format set, and appends that message to the container builder held in the cache's a
     * field.
     */
    private final void cacheThumbnail() {
        j1_2 cache = (j1_2) second;

        Bitmap bitmap = (Bitmap) first;

        Objects.requireNonNull(cache);
        ByteSequence empty = ByteSequence.EMPTY;
        ByteSink sink = new ByteSink(128);
        // PNG is lossless, so the quality argument of 0 has no effect on the bytes written into
        // the sink.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, sink);

        // All building happens while holding the cache's h object, so two tasks adding thumbnails
        // to the shared builder in cache.a cannot interleave their changes.
        synchronized (cache.h) {
            MessageBuilder builder = cache.a;

            MessageBuilder data = ThumbnailData.newBuilder();
            ByteSequence bytes = sink.toByteSequence();
            // a built message must be copied before it is changed
            if (data.isBuilt) {
                data.copyOnWrite();
                data.isBuilt = false;
            }
            // The same copy check runs again before each setter, because each change must go to an
            // unbuilt instance.
            ThumbnailData.setData((ThumbnailData) data.instance, bytes);
            if (data.isBuilt) {
                data.copyOnWrite();
                data.isBuilt = false;
            }
            ThumbnailData.setFlags((ThumbnailData) data.instance);
            if (data.isBuilt) {
                data.copyOnWrite();
                data.isBuilt = false;
            }
            ThumbnailData.setFormat((ThumbnailData) data.instance);
            // The finished thumbnail message is built before the shared container builder is
            // touched.
            ThumbnailData thumbnail = (ThumbnailData) data.build();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ThumbnailContainer.addThumbnail((ThumbnailContainer) builder.instance, thumbnail);
        }
    }

    /**
     * Casts the stored pair to the types that the constructor for this kind used and carries out
     * that action. A return inside a case ends run just as break does, because nothing follows the
     * switch.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityHolder holder = (ActivityHolder) second;

                Drawable value = (Drawable) first;

                // Sets the drawable as the window background of the activity held by the overlay,
                // cast to OverlayActivity.
                OverlayActivity activity = (OverlayActivity) holder.overlay;

                activity.activity.getWindow().setBackgroundDrawable(value);
                break;
            }
            case 1: {
                // Locks the d object of the g_2 so that setting e and calling notifyAll happen
                // together. Threads waiting on that same object wake only after the user agent is
                // stored.
                synchronized (((com.google.android.gms.ads.internal.util.g_2) first).d) {
                    com.google.android.gms.ads.internal.util.g_2 util = (com.google.android.gms.ads.internal.util.g_2) first;
                    Context context = (Context) this.second;
                    String userAgent;
                    try {
                        // A fresh WebView is built only to read the default user agent string from
                        // its settings.
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable ex) {
                        // fall back when no WebView can be created
                        userAgent = com.google.android.gms.ads.internal.util.g_2.K();
                    }
                    // Stored on every path, either the real user agent or the value from g_2.K, so
                    // waiters are always woken with e set.
                    util.e = userAgent;

                    ((com.google.android.gms.ads.internal.util.g_2) first).d.notifyAll();
                }
                return;
            }
            case 2: {
                ResultBroker broker = (ResultBroker) second;

                Objects.requireNonNull(broker);

                // Only element 0 is used. A null element leaves the queue alone, and an empty
                // array throws ArrayIndexOutOfBoundsException.
                ResultItem item = ((ResultItem[]) first)[0];

                if (item != null) {
                    u4_2 queue = broker.queue;

                    ResultHolder holder = s1_2.a(item);

                    // addFirst places the holder at the head of queue.a, ahead of anything already
                    // queued, while the lock on queue guards against concurrent changes.
                    synchronized (queue) {
                        queue.a.addFirst(holder);
                    }
                }

                return;
            }
            case 3: {
                ServiceConnector connector = (ServiceConnector) second;

                // connecting is cleared and the binder stored before the callback fires, so code
                // run from notifyConnected already sees the new binder.
                connector.connecting = false;
                connector.binder = (IBinder) first;

                String.valueOf(connector.binder);

                // The connected callback receives a new, empty Bundle.
                connector.callbacks.notifyConnected(new Bundle());

                break;
            }
            case 4: {

                SignInTask task = (SignInTask) first;

                SignInResponse response = (SignInResponse) second;

                ApiClient.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder = SignInTask.clientBuilder;

                // Three outcomes follow. If the outer status fails, the coordinator fails with it.
                // If the outer status succeeds but the inner one fails, the inner failure is
                // logged and used. If both succeed, the account and scopes are handed on, or
                // status code 4 is used when either is null.
                ConnectionStatus connectionStatus = response.status;

                if (connectionStatus.isSuccess()) {
                    SignInResult signInResult = response.result;
                    // A successful outer status must come with a result; a null result throws
                    // NullPointerException with the message null reference.
                    Objects.requireNonNull(signInResult, "null reference");

                    ConnectionStatus signInResultStatus = signInResult.status;
                    if (signInResultStatus.isSuccess()) {

                        SignInCallbacks signInCoordinator = task.callbacks;
                        AccountAccessor accountAccessor = signInResult.getAccountAccessor();
                        Set<Scope> scopes = task.scopes;

                        SignInCoordinatorImpl c = (SignInCoordinatorImpl) signInCoordinator;

                        Objects.requireNonNull(c);
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());

                            c.fail(new ConnectionStatus(4));
                        } else {
                            c.account = accountAccessor;
                            c.scopes = scopes;
                            // Account and scopes are kept on the coordinator either way, but
                            // onSuccess reaches the client only once started is true.
                            if (c.started) {
                                c.client.onSuccess(accountAccessor, scopes);
                            }
                        }
                    } else {
                        String s0 = String.valueOf(signInResultStatus);
                        int length = s0.length();
                        // The prefix text below is exactly 48 characters, so the builder is sized
                        // to hold the prefix plus the status string without growing.
                        StringBuilder sb = new StringBuilder(length + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(s0);
                        String format = sb.toString();

                        Log.wtf("SignInCoordinator", format, new Exception());

                        SignInCallbacks signInCoordinator = task.callbacks;
                        ((SignInCoordinatorImpl) signInCoordinator).fail(signInResultStatus);
                    }
                } else {
                    SignInCallbacks signInCoordinator = task.callbacks;

                    ((SignInCoordinatorImpl) signInCoordinator).fail(connectionStatus);
                }
                // Runs after all three outcomes above, so p is called on the task's client whether
                // sign-in succeeded or failed.
                com.google.android.gms.common.internal.a_2 con3 = (com.google.android.gms.common.internal.a_2) task.client;

                con3.p();

                break;
            }
            case 5: {

                PlayerState state = (PlayerState) second;

                LoadResult result = (LoadResult) first;

                // pending counts outstanding operations. Each result subtracts its count, and the
                // timeline work below runs only when pending reaches zero. For example, pending 3
                // and count 2 leave 1, and nothing is notified yet.
                state.pending -= result.count;

                // A result carrying a position marks the state as seeking, which later decides
                // whether a discontinuity is reported.
                if (result.hasPosition) {
                    state.position = result.position;
                    state.seeking = true;
                }
                if (result.hasSpeed) {
                    state.speed = result.speed;
                }

                if (state.pending == 0) {

                    Timeline newTimeline = result.info.timeline;

                    // Moving from a non-empty timeline to an empty one resets the last window
                    // index to -1 and the last position to 0.
                    if (!state.current.timeline.isEmpty() && newTimeline.isEmpty()) {
                        state.lastWindowIndex = -1;
                        state.lastPosition = 0;
                    }

                    if (!newTimeline.isEmpty()) {

                        PlaylistTimeline playylistTimeline = (PlaylistTimeline) newTimeline;

                        List timelines = Arrays.asList(playylistTimeline.periods);
                        // The loop indexes both lists with the same i, so it relies on the period
                        // count equalling the track count, the condition passed to d_2.o here;
                        // each track then takes the period at its own index.
                        com.google.android.gms.internal.ads.d_2.o(timelines.size() == state.tracks.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            state.tracks.get(i).period = (Timeline) timelines.get(i);
                        }
                    }

                    boolean hasReportedDiscontinuity = true;
                    // -9223372036854775807 is Long.MIN_VALUE plus one. It stays as the reported
                    // position whenever no discontinuity is reported.
                    long reportedDiscontinuityPositionMs = -9223372036854775807L;

                    // Only a seek can report a discontinuity, and not when the result lands on the
                    // same period id at the same requested position. For example, an equal period
                    // id and positionUs equal to requestedPositionUs give no discontinuity.
                    if (state.seeking) {
                        if (result.info.periodId.equals(state.current.periodId)
                                && result.info.positionUs == state.current.requestedPositionUs) {
                            hasReportedDiscontinuity = false;
                        }
                        if (hasReportedDiscontinuity) {
                            // For a non-empty timeline and a non-ad period, the period id is also
                            // resolved for ads at the new position; in both branches the reported
                            // position becomes positionUs.
                            if (!newTimeline.isEmpty() && !result.info.periodId.isAd()) {
                                PeriodInfo info = result.info;
                                MediaPeriodId periodId = info.periodId;
                                reportedDiscontinuityPositionMs = info.positionUs;
                                state.resolveMediaPeriodIdForAds(newTimeline, periodId, reportedDiscontinuityPositionMs);
                            } else {
                                reportedDiscontinuityPositionMs = result.info.positionUs;
                            }
                        }
                    } else {
                        reportedDiscontinuityPositionMs = -9223372036854775807L;
                        hasReportedDiscontinuity = false;
                    }

                    // Cleared here so the next result counts as a seek only if it carries a
                    // position of its own.
                    state.seeking = false;

                    // Passes the current speed and position. seekProcessed is always false here,
                    // while the discontinuity flag and position come from the logic above.
                    state.notifyTimeline(result.info, 1, state.speed, /* seekProcessed= */ false,
                            hasReportedDiscontinuity,
                            state.position,
                            reportedDiscontinuityPositionMs,
                            -1);
                }
                break;
            }

            case 6: {
                PlayerMessage message = (PlayerMessage) first;

                try {
                    // A playback exception is logged and then rethrown wrapped in
                    // RuntimeException, so it leaves run and reaches whatever is executing this
                    // task.
                    ExoPlayerImpl.deliverMessage(message);
                } catch (ExoPlaybackException e) {
                    s1_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 7: {
                CounterHolder counter = (CounterHolder) second;

                IntCallback callback = (IntCallback) first;

                int value;
                // The count is only read under the counter's lock. The callback runs after the
                // lock is released, so it never holds that lock.
                synchronized (counter.lock) {
                    value = counter.count;
                }

                callback.onValue(value);

                break;
            }
            case 8: {
                break;
            }
            case 9: {
                MediaHostRef host = ((MetadataSource) this.first).host;

                VideoMetadata metadata = (VideoMetadata) this.second;

                // The C field of the host, cast to y1_2, gives the callback through get; a null
                // callback suppresses the event below.
                MetadataCallback callback = (MetadataListenerImpl) ((y1_2) host).C.get();

                // Audio metadata is reported only when the METADATA_ENABLED flag is on, a callback
                // exists and metadata is non-null; the map carries mime, sample mime and codec
                // under audio-prefixed keys.
                if (FlagConfig.flags.store.get(AdFlags.METADATA_ENABLED).booleanValue() && callback != null) {
                    if (metadata != null) {
                        HashMap<String, String> data = new HashMap<String, String>();

                        data.put("audioMime", metadata.mime);
                        data.put("audioSampleMime", metadata.sampleMime);
                        data.put("audioCodec", metadata.codec);

                        callback.onEvent("onMetadataEvent", data);
                    }
                }

                break;
            }
            case 10: {
                SurfaceState state = (SurfaceState) second;
                MediaSourceHost host = (MediaSourceHost) first;
                if (state.surface != null) {
                    state.surface = null;
                }
                // The size is read once before the loop, and each player stored in host.players is
                // released by index.
                int size = host.players.size();

                for (int index = 0; index < size; index++) {

                    host.players.valueAt(index).release();
                }
                break;
            }
            case 11: {

                LoadErrorListener listener = ((MediaSourceHost) first).loadErrorListener;

                IOException exception = (IOException) second;

                y1_2 host = (y1_2) listener;

                VideoEventSink impl = host.D;
                if (impl != null) {
                    // When D is null nothing is sent. Otherwise y.verbose decides whether the
                    // IOException goes out through onException as onLoadException or through
                    // onError as onLoadError.
                    if (host.y.verbose) {
                        impl.onException("onLoadException", exception);
                    } else {
                        impl.onError("onLoadError", exception);
                    }
                }
                break;
            }

            case 12: {
                break;
            }
            case 13: {
                VideoHostRef host = ((VideoHost) first).host;

                VideoMetadata metadata = (VideoMetadata) second;

                MetadataCallback callback = (MetadataListenerImpl) ((y1_2) host).C.get();

                if (FlagConfig.flags.store.get(AdFlags.METADATA_ENABLED).booleanValue() && callback != null) {
                    if (metadata != null) {
                        HashMap<String, String> data = new HashMap<String, String>();

                        // Builds the video keys. Resolution joins width and height with x, so 1920
                        // and 1080 give 1920x1080. The 23 only sizes the builder: two ints take at
                        // most 11 characters each, plus one for the x.
                        data.put("frameRate", String.valueOf(metadata.frameRate));
                        data.put("bitRate", String.valueOf(metadata.bitRate));
                        data.put("resolution", new StringBuilder(23)
                                .append(metadata.width)
                                .append("x")
                                .append(metadata.height)
                                .toString());
                        data.put("videoMime", metadata.mime);
                        data.put("videoSampleMime", metadata.sampleMime);
                        data.put("videoCodec", metadata.codec);

                        callback.onEvent("onMetadataEvent", data);
                    }
                }
                break;
            }
            case 14: {

                VideoHostRef host = ((VideoHost) first).host;
                Surface surface = (Surface) second;

                // Only D hears about the change; the new surface object itself is not passed on.
                VideoEventSink impl = ((y1_2) host).D;
                if (impl != null) {
                    impl.onSurfaceChanged();
                }
                break;
            }
            case 15: {
                com.google.android.gms.internal.ads.l_2 fetcher = (com.google.android.gms.internal.ads.l_2) this.first;

                View view = (View) this.second;

                Objects.requireNonNull(fetcher);

                try {
                    // The h_2 is built from eight fields of the fetcher and then handed with the
                    // view to fetcher.a, so the field order here must match the h_2 constructor.
                    com.google.android.gms.internal.ads.h_2 requestCompat = new com.google.android.gms.internal.ads.h_2(fetcher.w,
                            fetcher.x,
                            fetcher.y,
                            fetcher.z,
                            fetcher.A,
                            fetcher.B, fetcher.C, fetcher.F);

                    Context context = AdsServices.instance.contextProvider.get();

                    // With a context and a non-empty D, the view's tag stored under the id
                    // resource named by the THUMBNAIL_ID flag is compared with D; a match ends the
                    // task before any fetch.
                    if (context != null && !TextUtils.isEmpty(fetcher.D)) {
                        String previousTag = (String) view.getTag(context.getResources().
                                getIdentifier(FlagConfig.flags.store.get(AdFlags.THUMBNAIL_ID),
                                        "id", context.getPackageName()));

                        // the view was already fetched
                        if (previousTag != null && previousTag.equals(fetcher.D))
                            return;
                    }

                    ContentResult result = fetcher.a(view, requestCompat);

                    requestCompat.b();

                    // Nothing reaches fetcher.u when both counts are zero. A non-zero secondary
                    // count always passes the request to u.b. With only a primary count, k must be
                    // non-zero, and the request is skipped if u's c already contains it, checked
                    // under u's a lock. Example: primary 2, secondary 0, k 1, not contained, so
                    // u.b is called.
                    if (result.primaryCount != 0 || result.secondaryCount != 0) {
                        if (result.secondaryCount != 0 || requestCompat.k != 0) {
                            if (result.secondaryCount == 0) {
                                com.google.android.gms.internal.ads.i_2 cache = fetcher.u;

                                synchronized (cache.a) {
                                    if (cache.c.contains(requestCompat)) {
                                        return;
                                    }
                                }
                            }
                            fetcher.u.b(requestCompat);
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions from the fetch are logged and reported under the
                    // ContentFetchTask.fetchContent label, so they do not leave run.
                    AdLogger.error("Exception in fetchContentOnUIThread", ex);

                    p1_2 errorHandler = AdsServices.instance.errorHandler;

                    e1_2.d(errorHandler.e_4, errorHandler.f)
                            .b(ex, "ContentFetchTask.fetchContent");

                }
                break;
            }
            case 16: {

                t1_2 task = (t1_2) this.second;
                Future future = (Future) this.first;

                // Cancellation of the t1_2 is passed on to the future with interruption allowed;
                // if the task is not cancelled, nothing happens.
                if (task.isCancelled()) {
                    future.cancel(true);
                }
                break;
            }

            case 17: {

                com.google.android.gms.internal.ads.s0_2 factory = (com.google.android.gms.internal.ads.s0_2) this.second;
                CompletionListener listener = (CompletionListener) this.first;

                Objects.requireNonNull(factory);
                r0_2 engine = null;
                // If the engine cannot be created, the failure is logged and reported and the
                // listener completes at once, so no handlers or timeout are set up.
                try {
                    engine = new r0_2(factory.b, factory.d, null, null);
                } catch (Throwable ex) {
                    AdLogger.error("Error creating webview.", ex);
                    p1_2 errorHandler = AdsServices.instance.errorHandler;
                    e1_2.d(errorHandler.e_4, errorHandler.f).b(ex, "SdkJavascriptFactory.loadJavascriptEngine");
                    listener.onComplete();
                    return;
                }
                SdkJavascriptCallback i = new SdkJavascriptCallback(factory, listener, engine);

                SdkWebView sdkWebView = engine.r.getClient();

                // The engine web view's client, cast to c2_2, gets a listener that wraps the
                // callback built from the factory, the completion listener and the engine.
                SdkWebViewListener sdkWebViewListener = new SdkWebViewListener(i);

                c2_2 webViewClient = (c2_2) sdkWebView;

                webViewClient.y = sdkWebViewListener;

                JsLoadedListener loadedListener = new JsLoadedListener(factory, listener, engine);

                // Two gmsg paths are registered before any content loads: /jsLoaded goes to a
                // listener holding the factory and completion listener, and /requestReload goes to
                // the self-referencing listener below.
                engine.r.addGmsgHandler("/jsLoaded", new JsGmsgHandler(engine, loadedListener));

                // the reload handler reads itself back through this holder
                ValueHolder<JsLoadedListener> requestRefresh = new ValueHolder<>();

                JsLoadedListener r = new JsLoadedListener(factory, engine, requestRefresh);
                // The holder can only be filled after the listener exists, and the handler is
                // registered after that, so the listener never sees an empty holder through it.
                requestRefresh.value = r;
                engine.r.addGmsgHandler("/requestReload", new JsGmsgHandler(engine, r));

                // factory.c selects the load mode. A value ending in .js is wrapped in a minimal
                // page with a script tag and uses mode 1, text starting with <html> loads as is
                // with mode 2, and anything else uses mode 3. For example, a.js becomes a page
                // whose script src is a.js.
                if (factory.c.endsWith(".js")) {

                    String pageHtml = String.format("<!DOCTYPE html><html><head>" +
                            "<script src=\"%s\"></script></head><body></body></html>", factory.c);

                    r0_2.a(new JsRunnable(engine, pageHtml, 1));

                } else {
                    if (factory.c.startsWith("<html>")) {
                        r0_2.a(new JsRunnable(engine, factory.c, 2));

                    } else {
                        r0_2.a(new JsRunnable(engine, factory.c, 3));
                    }
                }
                // A JsTimeoutRunnable is always posted on g_2.i to run 60000 ms, that is 60
                // seconds, after setup, whether or not loading finishes first.
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new JsTimeoutRunnable(factory, listener, engine, 1), 60000L);

                break;
            }
            case 18: {

                ResultSubscriber subscriber = (ResultSubscriber) this.first;

                // The /result handler is registered before start is called on the subscriber.
                subscriber.subscribe("/result", ResultHandlers.RESULT);

                subscriber.start();
                break;
            }

            case 19: {
                OverlayLauncher overlayLauncher = AdsServices.instance.overlayLauncher;
                Context context = ((zzbye) this.first).a;
                AdOverlayInfoParcel info = (AdOverlayInfoParcel) this.second;

                // Uses the context held by the zzbye together with the parcel, and always passes
                // true as the third argument.
                OverlayLauncher.launch(context, info, true);
                break;
            }
            case 20: {

                ((UrlNotifier) second).onUrl((String) first);
                break;
            }
            case 21: {

                OutputStream outputStream = (OutputStream) this.second;
                byte[] bytes = (byte[]) this.first;

                Parcelable.Creator<ResponseParcel> creator = ResponseParcel.CREATOR;

                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);

                    // writeInt sends the length as four big-endian bytes before the data, so a
                    // reader can tell where the payload ends. For example, 300 bytes go out as 00
                    // 00 01 2C followed by the data.
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);

                } catch (IOException exception) {
                    AdLogger.error("Error transporting the ad response", exception);

                    p1_2 errorHandler = AdsServices.instance.errorHandler;

                    e1_2.d(errorHandler.e_4, errorHandler.f).b(exception, "LargeParcelTeleporter.pipeData.1");
                    // break still runs the finally block, so the stream is closed after a failed
                    // write as well.
                    break;
                } finally {
                    // close errors are ignored
                    if (dataOutputStream == null) {
                        // Closing the DataOutputStream also closes the stream it wraps; the raw
                        // stream is closed directly only when the wrapper was never created.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException iOException) {

                            }
                        }
                    } else {
                        try {
                            dataOutputStream.close();
                        } catch (IOException iOException) {

                        }
                    }
                }
                break;
            }
            case 22: {

                cacheThumbnail();
                break;
            }
            case 23: {
                MediaTrackHandler handler = ((MediaTrackHandler) this.first);

                MediaPlayer mediaPlayers = (MediaPlayer) this.second;

                Map<Integer, String> map;

                map = MediaTrackHandler.KEYS;

                // Track info is read only when the METADATA_ENABLED flag is on, the handler has a
                // callback and a player was given. The listener call at the end still runs either
                // way.
                if ((FlagConfig.flags.store.get(AdFlags.METADATA_ENABLED)).booleanValue() && handler.callback != null && mediaPlayers != null) {
                    MediaPlayer.TrackInfo[] trackInfoArray = mediaPlayers.getTrackInfo();
                    if (trackInfoArray != null) {
                        Map<String, String> data = new HashMap<String, String>();

                        for (MediaPlayer.TrackInfo trackInfo : trackInfoArray) {
                            if (trackInfo != null) {
                                int trackType = trackInfo.getTrackType();

                                // In MediaPlayer.TrackInfo type 1 is video and 2 is audio; tracks
                                // of any other type add nothing to the map.
                                if (trackType == 1) {

                                    MediaFormat mediaFormat = trackInfo.getFormat();
                                    if (mediaFormat == null) continue;

                                    if (mediaFormat.containsKey("frame-rate")) {
                                        // frame-rate may be stored as a float or an int; getFloat
                                        // throws ClassCastException for an int entry, and then the
                                        // value is read with getInteger.
                                        try {
                                            data.put("frameRate", String.valueOf(mediaFormat.getFloat("frame-rate")));
                                        } catch (ClassCastException ex) {
                                            data.put("frameRate", String.valueOf(mediaFormat.getInteger("frame-rate")));
                                        }
                                    }
                                    if (mediaFormat.containsKey("bitrate")) {
                                        // The bit rate is also kept on the handler, not only
                                        // placed in the map.
                                        handler.bitRate = Integer.valueOf(mediaFormat.getInteger("bitrate"));
                                        data.put("bitRate", String.valueOf(handler.bitRate));
                                    }

                                    if (mediaFormat.containsKey("width") && mediaFormat.containsKey("height")) {
                                        int width = mediaFormat.getInteger("width");
                                        int height = mediaFormat.getInteger("height");
                                        data.put("resolution", new StringBuilder(23)
                                                .append(width).append("x")
                                                .append(height).toString());
                                    }
                                    if (mediaFormat.containsKey("mime")) {
                                        data.put("videoMime", mediaFormat.getString("mime"));
                                    }

                                    // The codecs-string key is read only on API level 30 and
                                    // above.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        String codecs = null;
                                        if (mediaFormat.containsKey("codecs-string")) {
                                            codecs = mediaFormat.getString("codecs-string");
                                            data.put("videoCodec", codecs);
                                        }
                                    }

                                } else if (trackType == 2) {
                                    MediaFormat mediaFormat = trackInfo.getFormat();
                                    if (mediaFormat == null) {
                                        continue;
                                    }
                                    if (mediaFormat.containsKey("mime")) {
                                        data.put("audioMime", mediaFormat.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        if (mediaFormat.containsKey("codecs-string")) {
                                            String codecs = mediaFormat.getString("codecs-string");
                                            data.put("audioCodec", codecs);

                                            continue;
                                        }
                                    }
                                    continue;
                                }
                            }
                        }
                        // An event is sent only if at least one key was found. A later track of
                        // the same type overwrites the values put by an earlier one, because map
                        // keys repeat.
                        if (!data.isEmpty()) {
                            handler.callback.onEvent("onMetadataEvent", data);
                        }
                    }
                }

                // Runs whether or not metadata was sent; the listener is cast to w1_2 before e is
                // called.
                v1_2 listener = ((MediaTrackHandler) this.first).listener;

                if (listener != null) {
                    ((w1_2) listener).e();
                }

                break;
            }

            case 24: {
                Map<String, String> data = (Map<String, String>) this.first;

                f2_2 sender = (f2_2) this.second;

                // Sends the map unchanged to r.onEvent under the name pubVideoCmd.
                sender.r.onEvent("pubVideoCmd", data);

                break;
            }

            case 25: {
                String url = (String) this.first;

                WebViewHolder holder = ((GmsgDispatcher) this.second).target;

                // The url is parsed to a Uri and passed to c on the web view's D client; without
                // that client only a warning is logged and the message is dropped.
                Uri uri = Uri.parse(url);

                e2_2 webView = (e2_2) ((WebViewWrapper) holder).webView;

                c2_2 client = webView.D;

                if (client == null) {
                    AdLogger.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.c(uri);
                }

                break;
            }

            case 26: {

                JSONObject value = (JSONObject) this.first;

                b2_2 bridge = (b2_2) this.second;

                // Case 26 and case 27 both send the same AFMA_updateActiveView name with the JSON
                // value, through b2_2.B here and through the updater's bridge below.
                bridge.B("AFMA_updateActiveView", value);

                break;
            }
            case 27: {

                ActiveViewUpdater updater = (ActiveViewUpdater) this.second;
                JSONObject value = (JSONObject) this.first;

                updater.bridge.sendUpdate("AFMA_updateActiveView", value);
                break;
            }

            case 28: {
                AsyncDelivery delivery = (AsyncDelivery) second;

                Runnable runnable = (Runnable) first;

                Objects.requireNonNull(delivery);
                try {
                    // run here when the service does not take it
                    if (!delivery.service.post(new RunnableWrapper<>(runnable))) {
                        runnable.run();
                        return;
                    }

                } catch (RemoteException ex) {

                    // A RemoteException from post also makes the runnable run on this thread, so
                    // it runs either through the service or here.
                    runnable.run();
                }
                break;
            }
            default: {
                EventEmitter emitter = (EventEmitter) this.second;

                Object value = this.first;

                // Covers kind 29. Any Throwable from emit goes to the error handler's e with the
                // label EventEmitter.notify and is logged, so it never leaves run.
                try {
                    emitter.emit(value);
                } catch (Throwable ex) {
                    AdsServices.instance.errorHandler.e(ex, "EventEmitter.notify");
                    AdLogger.exception("Event emitter exception.", ex);
                }
                break;
            }
        }
    }
}
