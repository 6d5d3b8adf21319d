/*
 * Implements several callbacks in one class, and a final int kind chooses the branch inside apply,
 * fromBundle and createExtractors(). For any kind but 0, apply reads the SQLite event store and
 * returns each transport context that has events, decoding its priority and Base64 extras.
 * fromBundle rebuilds PlaybackParameters, TracksInfo, TrackSelectionOverrides or a VideoSize from
 * keys written in base 36. invoke reports a timeout-based ExoPlaybackException to a
 * Player.Listener, and onComplete logs the outcome of a task.
 */
package app.bundle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import collect.ArrayImmutableList;

import player.ExoTimeoutException;
import player.TracksInfo;
import player.PlaybackParameters;
import player.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TransportContextCodec implements androidx.arch.core.util.Function, store.EventStore.Function, com.google.android.exoplayer2.util.ListenerSet.Event,
        player.Bundleable.Creator,com.google.android.exoplayer2.util.Consumer,extractor.ExtractorsFactory,reportjson.ReportJsonTransform.ObjectParser,com.google.android.gms.tasks.OnCompleteListener{

    /**
     * Presets exist for kinds 0-3, 7, 8, 9 and 11. Kinds 4 and 6, which fromBundle and
     * createExtractors() handle specially, are reachable only through the constructor.
     */
    public static final TransportContextCodec MODE_0 = new TransportContextCodec(0);
    public static final TransportContextCodec MODE_1 = new TransportContextCodec(1);
    public static final TransportContextCodec MODE_2 = new TransportContextCodec(2);
    public static final TransportContextCodec MODE_3 = new TransportContextCodec(3);
    public static final TransportContextCodec MODE_7 = new TransportContextCodec(7);
    public static final TransportContextCodec MODE_8 = new TransportContextCodec(8);
    public static final TransportContextCodec MODE_9 = new TransportContextCodec(9);
    public static final TransportContextCodec MODE_11 = new TransportContextCodec(11);
    public final int kind;

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return reportjson.ReportJsonTransform.parseFrame(reader);
    }


    /**
     * Any int is accepted as the kind, and unmatched values use the default branches.
     */
    public TransportContextCodec(int condition) {
       super();
        this.kind = condition;
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        // Only kind 6 gets a t7.e_2, and every other kind gets one new x7.e_2 per call.
        switch (kind){
            case 6:
                return new extractor.Extractor[] {new t7.e_2()};
            default:
                break;
        }
        return  new extractor.Extractor[] {new x7.e_2()};
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:
                // Kind 0 casts the argument and returns the result of calling r() on it. Every
                // other kind expects an open SQLiteDatabase.
                return ((q1.b_2) o).r();
            default:

                // The query needs distinct because the join with events yields one row per event.
                // Without it, a context with three events would be returned three times.
                SQLiteDatabase db = (SQLiteDatabase) o;
                // Every transport context that has at least one event.
                final Cursor cursor = db.rawQuery( "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e "
                        + "WHERE e.context_id = t._id", new String[0]);
                // The finally block closes the cursor whether the loop finishes or a row throws
                // while being decoded.
                try {
                    List<runtime.TransportContext> contexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Columns are read by position: 1 is the backend name, 2 the priority int
                        // and 3 the extras text.
                        runtime.TransportContext.Builder builder = runtime.TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));


                        String sqlExtras = cursor.getString(3);
                        // A NULL extras column stays null. Otherwise the text is Base64-decoded
                        // with DEFAULT flags.
                        byte[] extras = sqlExtras == null ? null : Base64.decode(sqlExtras, Base64.DEFAULT);
                        ((runtime.TransportContextImpl.Builder) builder).extras = extras;

                        contexts.add(builder.build());
                    }
                    // A query with no matching rows gives an empty list, not null.
                    return contexts;
                } finally {
                    cursor.close();
                }
        }
    }

    @Override
    public void invoke(Object payload) {
        Player.Listener localListenerHolder = (Player.Listener) payload;
        // Each listener gets a new exception wrapping ExoTimeoutException(1), with 1003 passed as
        // the error code.
        localListenerHolder.onPlayerError(player.ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public void accept(Object input) {
        ((n7.h_2.a_2)input).c();
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // A failure logs the exception from task.getException(). A success logs no token value.
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "getInstanceId failed", task.getException());
        } else {
            Log.d("MainActivity", "token received");
        }
    }

    @Override
    public player.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 3: {
                // Integer.toString(n, 36) gives "0" and "1" for these keys. Both values default to
                // 1.0F, so an empty bundle gives PlaybackParameters(1.0F, 1.0F).
                float firstValue = bundle.getFloat(Integer.toString(0, 36), 1.0F);
                float secondValue = bundle.getFloat(Integer.toString(1, 36), 1.0F);
                return new PlaybackParameters(firstValue, secondValue);
            }
            case 4: {
                player.Bundleable.Creator creator = TracksInfo.TrackGroupInfo.CREATOR;
                // A missing list under key "0" is passed on to BundleUtil.fromBundleList as is.
                ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List items = playerutil.BundleUtil.fromBundleList(creator, parcelables, ArrayImmutableList.EMPTY);
                return new TracksInfo(items);
            }
            case 8: {
                player.Bundleable.Creator creator = trackselection.TrackSelectionOverrides.TrackSelectionOverride.CREATOR;
                ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List items = playerutil.BundleUtil.fromBundleList(creator, parcelables, ArrayImmutableList.EMPTY);
                // Overrides are keyed by their trackGroup. Guava's ImmutableMap.Builder.build()
                // throws IllegalArgumentException when two entries share a trackGroup.
                com.google.common.collect.ImmutableMap.Builder builder = new com.google.common.collect.ImmutableMap.Builder<>();
                for (int i = 0; i < items.size(); i++) {
                    trackselection.TrackSelectionOverrides.TrackSelectionOverride entry = (trackselection.TrackSelectionOverrides.TrackSelectionOverride) items.get(i);
                    builder.put(entry.trackGroup, entry);
                }
                return new trackselection.TrackSelectionOverrides(builder.build());
            }
            default:
               break;
        }
        // Kinds other than 3, 4 and 8 decode a VideoSize. The three ints default to 0 and the
        // float under key 3 defaults to 1f, so an empty bundle gives VideoSize(0, 0, 0, 1f).
        int firstInt = bundle.getInt(video.VideoSize.keyForField(0), 0);
        int y = bundle.getInt(video.VideoSize.keyForField(1), 0);
        int z = bundle.getInt(video.VideoSize.keyForField(2), 0);
        float scaleY = bundle.getFloat(video.VideoSize.keyForField(3), 1f);

        return new video.VideoSize(firstInt, y, z, scaleY);
    }
}
