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

import vc.a0_2;

import x7.b0_2;

/**
 * Behaviour is chosen by kind. Kinds not listed in a switch take its default path.
 */
public final class JsonAttachmentCodec implements androidx.arch.core.util.Function, f7.r_2.b_2, player.Bundleable.Creator,
        playerutil.ListenerSet.IterationFinishedEvent,f8.g_2.a_2,o7.n_2,com.google.android.exoplayer2.util.Consumer,wc.a_2.a_3,v6.e_2,io.reactivex.functions.Action {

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
    public o7.i_2[] e() {
        return new o7.i_2[] {new b0_2()};
    }

    @Override
    public boolean g(int asciiTagBitmask, int trueType, int offsetToTables, int majorVersion, int minorVersion) {
        // && binds tighter than ||, so this accepts two separate value patterns. In each pattern,
        // the last test passes on the minorVersion match or on asciiTagBitmask == 2.
        return trueType == 67 && offsetToTables == 79 && majorVersion == 77
                && (minorVersion == 77 || asciiTagBitmask == 2)
                || trueType == 77 && offsetToTables == 76 && majorVersion == 76
                && (minorVersion == 84 || asciiTagBitmask == 2);
    }

    @Override
    public Object d(JsonReader reader) throws IOException {
        vc.f_2.b_2 builder = new vc.f_2.b_2();
        // This expects a single JSON object. Only "filename" and "contents" are read and every
        // other key is skipped. A repeated key calls the builder setter again.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes Base64.decode throw
                // IllegalArgumentException.
                builder.b(Base64.decode(reader.nextString(), 2));
                continue;
            }
            builder.c(reader.nextString());
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public o7.i_2[] h(Uri uri, Map responseHeaders) {
        return o7.m_2.a(this, uri, responseHeaders);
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
                // The int under key 0 must equal 0; a missing key reads -1 and fails the check.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(HeartRating.keyForField(0), -1) == 0);
                // Key 2 is read only when key 1 is true. Otherwise the no-argument constructor is
                // used.
                return bundle.getBoolean(HeartRating.keyForField(1), false)
                        ? new HeartRating(bundle.getBoolean(HeartRating.keyForField(2), false)) : new HeartRating();
            case 4: {
                // When absent, index fields default to -1 and time fields to Long.MIN_VALUE + 1.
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
                trackselection.TrackSelectionParameters.Builder builder = new trackselection.TrackSelectionParameters.Builder(bundle);
                return new trackselection.TrackSelectionParameters(builder);
            }
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:
                 return ((q1.b_2) o).q0();
            case 2: {
                Cursor cursor = (Cursor) o;
                // Only column 0 of the next row is read. An empty cursor returns 0L, which is
                // indistinguishable from a stored 0.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            default:
                break;
        }
        // Every kind other than 0 and 2 serialises its input to UTF-8 bytes.
        byte[] bytes = zc.a_2.b.h((a0_2) o).getBytes(Charset.forName("UTF-8"));

        return bytes;
    }
}
