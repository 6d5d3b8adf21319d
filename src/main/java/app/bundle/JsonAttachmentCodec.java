/*
 * Combines several callback interfaces in one class, and its final int kind chooses the branch in
 * apply and fromBundle. apply delegates for kind 0 and reads a single long from a Cursor for kind
 * 2. For other kinds, apply serialises a CrashlyticsReport into UTF-8 JSON bytes. parse reads a
 * JSON object with a filename and Base64 contents into a FileReport, and evaluate matches frame
 * ids against two fixed patterns. fromBundle rebuilds a HeartRating, a Player.PositionInfo or
 * TrackSelectionParameters, while accept, invoke and run do nothing.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import player.HeartRating;
import player.MediaItem;
import player.Player;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import report.CrashlyticsReport;

import x7.b0_2;

public final class JsonAttachmentCodec implements androidx.arch.core.util.Function, store.EventStore.Function, player.Bundleable.Creator,
        playerutil.ListenerSet.IterationFinishedEvent,com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate,extractor.ExtractorsFactory,com.google.android.exoplayer2.util.Consumer,reportjson.ReportJsonTransform.ObjectParser,transport.Transformer,io.reactivex.functions.Action {

    /**
     * Shared presets, one per kind. Kinds 1 and 9 have none, and any other int given to the
     * constructor takes each method's default branch.
     */
    public static final JsonAttachmentCodec MODE_0 = new JsonAttachmentCodec(0);
    public static final JsonAttachmentCodec MODE_2 = new JsonAttachmentCodec(2);
    public static final JsonAttachmentCodec MODE_3 = new JsonAttachmentCodec(3);
    public static final JsonAttachmentCodec MODE_4 = new JsonAttachmentCodec(4);
    public static final JsonAttachmentCodec MODE_5 = new JsonAttachmentCodec(5);
    public static final JsonAttachmentCodec MODE_6 = new JsonAttachmentCodec(6);
    public static final JsonAttachmentCodec MODE_7 = new JsonAttachmentCodec(7);
    public static final JsonAttachmentCodec MODE_8 = new JsonAttachmentCodec(8);
    public static final JsonAttachmentCodec MODE_10 = new JsonAttachmentCodec(10);
    public static final JsonAttachmentCodec MODE_11 = new JsonAttachmentCodec(11);
    public static final JsonAttachmentCodec MODE_12 = new JsonAttachmentCodec(12);

    public final int kind;

    @Override
    public extractor.Extractor[] createExtractors() {
        // Every kind gets one new b0_2 extractor per call.
        return new extractor.Extractor[] {new b0_2()};
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // && binds tighter than ||, so this accepts two separate value patterns. In each pattern,
        // the last test passes on the id3 match or on majorVersion == 2.
        return id0 == 67 && id1 == 79 && id2 == 77
                && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76
                && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        report.FileReport.Builder builder = new report.FileReport.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    // Unknown names are skipped together with their whole value, nested or not, so
                    // extra fields do not break the loop.
                    reader.skipValue();
                    continue;
                }
                // contents is Base64 without line wrapping, and Base64.decode throws
                // IllegalArgumentException on malformed input.
                builder.setContents(Base64.decode(reader.nextString(), Base64.NO_WRAP));
                continue;
            }
            builder.setFilename(reader.nextString());
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return extractor.ExtractorsFactories.createForUri(this, uri, responseHeaders);
    }

    @Override
    public void accept(Object input) {

    }


    @Override
    public void invoke(Object writer, playerutil.FlagSet receiver) {
    }


    @Override
    public void run() {
    }


    public JsonAttachmentCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public player.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 3:
                // Key 0 must hold 0, otherwise checkArgument throws IllegalArgumentException, and
                // an empty bundle fails because it reads -1. Key 1 says whether a rating is
                // present, and only then is key 2 read as the heart value.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(HeartRating.keyForField(0), -1) == 0);
                return bundle.getBoolean(HeartRating.keyForField(1), false)
                        ? new HeartRating(bundle.getBoolean(HeartRating.keyForField(2), false)) : new HeartRating();
            case 4: {
                // Kind 4 rebuilds a PositionInfo. Ints default to -1 and longs to Long.MIN_VALUE +
                // 1 when absent, and both object arguments that the bundle does not carry are
                // passed as null.
                int firstIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
                MediaItem item = playerutil.BundleUtil.fromNullableBundle(MediaItem.CREATOR, bundle.getBundle(Player.PositionInfo.keyForField(1)));
                int secondIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1);
                long firstLong = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L);
                long secondLong = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L);
                int thirdIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1);
                int fourthIndex = bundle.getInt(Player.PositionInfo.keyForField(6), -1);
                return new Player.PositionInfo(null, firstIndex, item, null, secondIndex, firstLong, secondLong,
                        thirdIndex, fourthIndex);
            }
            default: {
                // Every kind other than 3 and 4 lands here. The Builder reads its fields from the
                // bundle, and the parameters are built from that builder.
                trackselection.TrackSelectionParameters.Builder builder = new trackselection.TrackSelectionParameters.Builder(bundle);
                return new trackselection.TrackSelectionParameters(builder);
            }
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:
                 // Kind 0 casts the argument and returns the result of calling q0() on it.
                 return ((q1.b_2) o).q0();
            case 2: {
                Cursor cursor = (Cursor) o;
                // Reads only the next row. An empty cursor yields 0 rather than null, and either
                // value is boxed as Long.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            default:
                break;
        }
        // All remaining kinds expect a CrashlyticsReport. The JSON string is encoded explicitly as
        // UTF-8 rather than with the platform default charset.
        byte[] bytes = reportjson.ReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode((CrashlyticsReport) o).getBytes(Charset.forName("UTF-8"));

        return bytes;
    }
}
