/*
 * Packs many unrelated callback interfaces into one final class, and the int kind fixed at
 * construction picks the branch inside apply, createExtractors() and fromBundle. For kind 0, apply
 * hands off to its argument. For any other kind, apply drains a Cursor and joins the column-0
 * blobs of its remaining rows into one byte array. fromBundle rebuilds a PlaybackException, a
 * Timeline.Window or a SelectionOverride, and any other kind gets a ColorInfo. The remaining
 * methods ignore kind, and extract reads the installer package name of the running app.
 */
package app.bundle;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import player.MediaItem;
import player.PlaybackException;
import player.Player;
import player.Timeline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InstallerBlobCodec implements androidx.arch.core.util.Function, store.EventStore.Function, com.google.android.exoplayer2.util.ListenerSet.Event,
        player.Bundleable.Creator,com.google.android.exoplayer2.util.Consumer,extractor.ExtractorsFactory,com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate,com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor,reportjson.ReportJsonTransform.ObjectParser {

    /**
     * Shared preset instances, one per kind. Kind 5 has no preset, but the public constructor
     * accepts it, and unmatched kinds fall through to each method's default branch.
     */
    public static final InstallerBlobCodec MODE_0 = new InstallerBlobCodec(0);
    public static final InstallerBlobCodec MODE_1 = new InstallerBlobCodec(1);
    public static final InstallerBlobCodec MODE_2 = new InstallerBlobCodec(2);
    public static final InstallerBlobCodec MODE_3 = new InstallerBlobCodec(3);
    public static final InstallerBlobCodec MODE_4 = new InstallerBlobCodec(4);
    public static final InstallerBlobCodec MODE_6 = new InstallerBlobCodec(6);
    public static final InstallerBlobCodec MODE_7 = new InstallerBlobCodec(7);
    public static final InstallerBlobCodec MODE_8 = new InstallerBlobCodec(8);
    public static final InstallerBlobCodec MODE_9 = new InstallerBlobCodec(9);
    public static final InstallerBlobCodec MODE_10 = new InstallerBlobCodec(10);
    public static final InstallerBlobCodec MODE_11 = new InstallerBlobCodec(11);

    /**
     * Selects the branch that every switch below takes. It is final, so an instance never changes
     * behaviour after construction.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        byte[] byteArray;
        // Kind 0 casts the argument and returns the result of calling n0() on it. Every other kind
        // treats the argument as a Cursor.
        switch (kind){
            case 0:
               return ((q1.b_2) o).n0();
            default:
                break;
        }

        // Concatenates the first column of every row into one array.
        int length = 0;
        // Blobs are held until the loop ends so the total length is known before the single output
        // array is allocated.
        final List<byte[]> listRBlobsWR = new ArrayList<>();


        // moveToNext advances from the cursor's current position, so only rows after it are read.
        // A cursor with no remaining rows yields a zero-length array, not null.
        while (((Cursor)o).moveToNext()) {
            byte[] blob = ((Cursor)o).getBlob(0);
            listRBlobsWR.add(blob);
            length += blob.length;
        }

        // Example: blobs of 3 and 5 bytes give length 8. The first is copied to positions 0-2,
        // destPos becomes 3, and the second fills positions 3-7.
        byteArray = new byte[length];
        int destPos = 0;
        for (int index = 0; index < listRBlobsWR.size(); index++) {
            byte[] src = listRBlobsWR.get(index);
            System.arraycopy(src, 0, byteArray, destPos, src.length);
            destPos += src.length;
        }



        return byteArray;
    }

    @Override
    public void accept(Object input) {
        ((n7.h_2.a_2)input).a();
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).a();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return reportjson.ReportJsonTransform.parseFrame(reader);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Returns false for every input, whatever the kind.
        return false;
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        // Only kind 6 gets an r7.b_2 extractor, and all other kinds get a single x7.c_2. Each call
        // returns a new array holding a new instance.
        switch (kind){
            case 6:
                return new extractor.Extractor[] {new r7.b_2()};
            default:
                break;
        }
        return  new extractor.Extractor[] {new x7.c_2()};
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return extractor.ExtractorsFactories.createForUri(this, uri, responseHeaders);
    }

    @Override
    public player.Bundleable fromBundle(Bundle bundle) {
            // Only kinds 3, 4 and 9 have their own case. Every other kind, including 0, leaves the
            // switch and decodes a ColorInfo below.
            switch (kind) {
                case 3:
                    // Kind 3 leaves all field reading to the PlaybackException bundle constructor.
                    return new PlaybackException(bundle);
                case 4:

                    // Kind 4 rebuilds a Timeline.Window from values under
                    // Timeline.Window.keyForField(1) through (13). Missing primitive fields take
                    // the defaults given inline.
                    final Bundle
                            mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField( 1));
                    // mediaItem and liveConfiguration stay null when their nested bundles are absent.
                    MediaItem mediaItem = mediaItemBundle == null ? null : (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
                    // When absent, the time-like fields default to Long.MIN_VALUE + 1, while
                    // defaultPositionUs and positionInFirstPeriodUs default to 0.
                    long presentationStartTimeMs = bundle.getLong(Timeline.Window.keyForField( 2), /* defaultValue= */ -9223372036854775807L);
                    long windowStartTimeMs = bundle.getLong(Timeline.Window.keyForField( 3), /* defaultValue= */ -9223372036854775807L);
                    long elapsedRealtimeEpochOffsetMs =
                            bundle.getLong(Timeline.Window.keyForField( 4), /* defaultValue= */ -9223372036854775807L);
                    boolean isSeekable = bundle.getBoolean(Timeline.Window.keyForField( 5), /* defaultValue= */ false);
                    boolean isDynamic =
                            bundle.getBoolean(Timeline.Window.keyForField( 6), /* defaultValue= */ false);
                    final Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7));
                    MediaItem.LiveConfiguration liveConfiguration =
                            liveConfigurationBundle == null
                                    ? null
                                    : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);
                    boolean isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), /* defaultValue= */ false);
                    long defaultPositionUs = bundle.getLong(Timeline.Window.keyForField(9), /* defaultValue= */ 0L);
                    long durationUs =
                            bundle.getLong(Timeline.Window.keyForField(10), /* defaultValue= */ -9223372036854775807L);
                    // Both period indexes default to 0, so a bundle without keys 11 and 12 yields
                    // first and last period index 0.
                    int firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), /* defaultValue= */ 0);
                    int lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), /* defaultValue= */ 0);
                    long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.keyForField(13), /* defaultValue= */ 0L);
                    Timeline.Window window =
                            new Timeline.Window();
                    // The uid is always the fixed SINGLE_WINDOW_UID, not a bundled value, and the
                    // third argument is always null.
                    window.set(
                            Timeline.Window.SINGLE_WINDOW_UID,
                            mediaItem,
                            null,
                            presentationStartTimeMs,
                            windowStartTimeMs,
                            elapsedRealtimeEpochOffsetMs,
                            isSeekable,
                            isDynamic,
                            liveConfiguration,
                            defaultPositionUs,
                            durationUs,
                            firstPeriodIndex,
                            lastPeriodIndex,
                            positionInFirstPeriodUs);
                    // isPlaceholder is not an argument of set(...), so it is stored on the window after that
                    // call.
                    window.isPlaceholder = isPlaceholder;
                    return window;
                case 9:
                    // groupIndex and type default to -1, so a missing key fails the checkArgument
                    // below with IllegalArgumentException instead of producing an override.
                    int groupIndex = bundle.getInt(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
                    int[] tracks =
                            bundle.getIntArray(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(1));
                    int type =
                            bundle.getInt(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
                    com.google.android.exoplayer2.util.Assertions.checkArgument(groupIndex >= 0 && type >= 0);
                    // A missing track array makes requireNonNull throw NullPointerException before
                    // the constructor runs.
                    Objects.requireNonNull(tracks);
                    return new trackselection.DefaultTrackSelector.SelectionOverride(groupIndex, tracks,
                            type);
              default:
                  break;
            }

            // Default branch for every unmatched kind. The three ints default to -1 when absent,
            // and the byte array under key 3 is null when absent.
            return new video.ColorInfo(bundle.getInt(video.ColorInfo.keyForField(0), /* defaultValue= */ -1),
                    bundle.getInt(video.ColorInfo.keyForField(1), /* defaultValue= */ -1),
                    bundle.getInt(video.ColorInfo.keyForField(2), /* defaultValue= */ -1),
                    bundle.getByteArray(video.ColorInfo.keyForField(3)));
    }

    @Override
    public String extract(Object o) {
        Context context=(Context)o;

        // Asks the package manager which installer is recorded for this app's own package. The
        // result may be null.
        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer gives an empty string. A non-null name is passed through
        // FirebaseCommonRegistrar.a before being returned.
        return installerPackage != null ? FirebaseCommonRegistrar.a(installerPackage):"";
    }

    /**
     * Any int is accepted with no range check, so kinds without a matching case behave like the
     * default branches.
     */
    public InstallerBlobCodec(int kind) {
        this.kind = kind;
    }
}
