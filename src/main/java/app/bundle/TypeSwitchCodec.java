/*
 * Holds several callback implementations in one class, and the final int kind chooses the branch
 * inside createExtractors(), fromBundle and apply. extract classifies the device from
 * package-manager features, and getScore ranks codec infos by a name prefix. fromBundle rebuilds a
 * PercentageRating, a Timeline.Period, a text Cue or DefaultTrackSelector parameters. apply
 * returns null for kind 0 and otherwise advances a Cursor and reports whether a row was there.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;

import player.PercentageRating;
import player.Timeline;

import text.Cue;

import java.util.Map;

public final class TypeSwitchCodec implements androidx.arch.core.util.Function, store.EventStore.Function, player.Bundleable.Creator,com.google.android.exoplayer2.util.Consumer,extractor.ExtractorsFactory,mediacodec.MediaCodecUtil.ScoreProvider,com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {

    /**
     * Presets exist for kinds 0-3 and 5-10. Kind 4 and any other value are reachable only through
     * the constructor.
     */
    public static final TypeSwitchCodec MODE_0 = new TypeSwitchCodec(0);
    public static final TypeSwitchCodec MODE_1 = new TypeSwitchCodec(1);
    public static final TypeSwitchCodec MODE_2 = new TypeSwitchCodec(2);
    public static final TypeSwitchCodec MODE_3 = new TypeSwitchCodec(3);
    public static final TypeSwitchCodec MODE_5 = new TypeSwitchCodec(5);
    public static final TypeSwitchCodec MODE_6 = new TypeSwitchCodec(6);
    public static final TypeSwitchCodec MODE_7 = new TypeSwitchCodec(7);
    public static final TypeSwitchCodec MODE_8 = new TypeSwitchCodec(8);
    public static final TypeSwitchCodec MODE_9 = new TypeSwitchCodec(9);
    public static final TypeSwitchCodec MODE_10 = new TypeSwitchCodec(10);

    public final int kind;

    @Override
    public String extract(Object input) {
        Context context = (Context)input;
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch features returns "tv". Automotive is only queried from API 23 (M) and embedded
        // only from API 26 (O). Below those levels the result is "" when nothing earlier matched.
        final int sdkVersion = android.os.Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                ? "tv"
                : context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
                ? "watch"
                :(sdkVersion >= android.os.Build.VERSION_CODES.M
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE))
                ? "auto"
                :(sdkVersion >= android.os.Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED))
                ? "embedded":"";
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        switch (kind){
            case 5:
                // Only kind 5 gets a q7.b_2, and every other kind gets one x7.a_2, newly created
                // per call.
                return new extractor.Extractor[] {new q7.b_2()};
            default:
                break;
        }
        return  new extractor.Extractor[] {new x7.a_2()};
    }


    @Override
    public int getScore(Object input) {
        mediacodec.MediaCodecInfo np=(mediacodec.MediaCodecInfo) input;

        // Names that begin with this exact, case-sensitive prefix score 1 and all others score 0,
        // so there are only two ranks.
        return np.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return extractor.ExtractorsFactories.createForUri(this, uri, responseHeaders);
    }

    @Override
    public void accept(Object input) {
                ((n7.h_2.a_2)input).b();
    }

    /**
     * There is no range check, so kinds without a case, such as 4, use the default branches.
     */
    public TypeSwitchCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public player.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 2: {
                // Key 0 must hold 1, otherwise checkArgument throws IllegalArgumentException. An
                // empty bundle fails because key 0 then reads -1.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                // A stored value of exactly -1.0F cannot be told apart from a missing key, and
                // also produces the no-argument PercentageRating.
                float storedValue = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 marks a missing value
                return storedValue == -1.0F ? new PercentageRating() : new PercentageRating(storedValue);
            }
            case 3: {
                // Kind 3 rebuilds a Period. When absent, the int and the second long default to 0,
                // the first long to Long.MIN_VALUE + 1 and the boolean to false.
                int intValue = bundle.getInt(Timeline.Period.keyForField(0), 0);
                long firstLong = bundle.getLong(Timeline.Period.keyForField(1), -9223372036854775807L);
                long secondLong = bundle.getLong(Timeline.Period.keyForField(2), 0L);
                boolean flag = bundle.getBoolean(Timeline.Period.keyForField(3));
                Bundle nestedBundle = bundle.getBundle(Timeline.Period.keyForField(4));
                // A missing nested bundle falls back to AdPlaybackState.NONE instead of null.
                source.AdPlaybackState nested = nestedBundle != null ? (source.AdPlaybackState) source.AdPlaybackState.CREATOR.fromBundle(nestedBundle) : source.AdPlaybackState.NONE;
                Timeline.Period result = new Timeline.Period();
                // The first two arguments of set are always null and are never read from the
                // bundle.
                result.set(null, null, intValue, firstLong, secondLong, nested, flag);
                return result;
            }
            case 8: {
                // Kind 8 starts from a new Cue.Builder and overwrites only fields whose keys are
                // present, so missing keys keep the builder's own values.
                Cue.Builder builder = new Cue.Builder();
                CharSequence text = bundle.getCharSequence(Cue.keyForField(0));
                if (text != null) {
                    builder.text = text;
                }
                // Both alignment keys must hold Layout.Alignment values. A serializable of any
                // other type throws ClassCastException at the cast.
                Layout.Alignment firstAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(1));
                if (firstAlignment != null) {
                    builder.textAlignment = firstAlignment;
                }
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(2));
                if (secondAlignment != null) {
                    builder.multiRowAlignment = secondAlignment;
                }
                // The bitmap is read as a Parcelable and cast. If it is absent, the builder's
                // bitmap is left untouched.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.keyForField(3));
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                // Keys 4 and 5 are applied only as a pair. If either is missing, the builder keeps
                // its existing line and lineType.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    float floatValue = bundle.getFloat(Cue.keyForField(4));
                    int intValue = bundle.getInt(Cue.keyForField(5));
                    builder.line = floatValue;
                    builder.lineType = intValue;
                }
                // Unlike the paired keys 4/5 and 9/10, keys 6, 7, 8, 11, 12, 15 and 16 are each
                // applied on their own presence.
                if (bundle.containsKey(Cue.keyForField(6))) {
                    builder.lineAnchor = bundle.getInt(Cue.keyForField(6));
                }
                if (bundle.containsKey(Cue.keyForField(7))) {
                    builder.position = bundle.getFloat(Cue.keyForField(7));
                }
                if (bundle.containsKey(Cue.keyForField(8))) {
                    builder.positionAnchor = bundle.getInt(Cue.keyForField(8));
                }
                // Keys 10 and 9 are likewise paired: 10 goes to textSize and 9 goes to textSizeType.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    float floatValue = bundle.getFloat(Cue.keyForField(10));
                    int intValue = bundle.getInt(Cue.keyForField(9));
                    builder.textSize = floatValue;
                    builder.textSizeType = intValue;
                }
                if (bundle.containsKey(Cue.keyForField(11))) {
                    builder.size = bundle.getFloat(Cue.keyForField(11));
                }
                if (bundle.containsKey(Cue.keyForField(12))) {
                    builder.bitmapHeight = bundle.getFloat(Cue.keyForField(12));
                }
                if (bundle.containsKey(Cue.keyForField(13))) {
                    builder.windowColor = bundle.getInt(Cue.keyForField(13));
                    builder.windowColorSet = true;
                }
                // This must run after the key 13 step. As a result, windowColorSet ends true only when key 13
                // is present and key 14 holds true, and a missing key 14 clears windowColorSet even after key
                // 13 set it.
                if (!bundle.getBoolean(Cue.keyForField(14), false)) {
                    builder.windowColorSet = false;
                }
                if (bundle.containsKey(Cue.keyForField(15))) {
                    builder.verticalType = bundle.getInt(Cue.keyForField(15));
                }
                if (bundle.containsKey(Cue.keyForField(16))) {
                    builder.shearDegrees = bundle.getFloat(Cue.keyForField(16));
                }
                return builder.build();
            }
            default:
                // Every kind other than 2, 3 and 8 decodes through DefaultTrackSelector.ParametersBuilder.
                return new trackselection.DefaultTrackSelector.ParametersBuilder(bundle, null).build();
        }
    }

    @Override
    public Object apply(Object o) {
        // Kind 0 ignores its argument and returns null.
        switch (kind){
            case 0:
                return null;
            default:
                // Any other kind advances the Cursor one row and returns true, boxed as Boolean,
                // when a row was there. The cursor stays on that row afterwards.
                return ((Cursor) o).moveToNext();
        }
    }
}
