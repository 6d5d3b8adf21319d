/*
 * Provides shared, stateless instances keyed by a kind code that implement several interfaces. In
 * apply, the kind chooses between running an insert and turning database cursor rows into
 * transport contexts. In createExtractors it chooses between two stream extractors. In fromBundle
 * it chooses between rebuilding clipping properties, a star rating or a track group array. JSON
 * parsing of a binary image report and the empty schedule callback behave the same for every
 * instance.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import player.Bundleable;
import player.MediaItem;
import player.StarRating;

import report.ReportEncoding;

import source.TrackGroup;
import source.TrackGroupArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class KindedReader
  implements androidx.arch.core.util.Function, transport.ScheduleCallback, store.EventStore.Function, Bundleable.Creator,
    extractor.ExtractorsFactory, reportjson.ReportJsonTransform.ObjectParser
{
  /**
   * Kind 0 runs an insert in apply; any other kind maps cursor rows. In createExtractors only kind
   * 5 differs. In fromBundle kinds 3 and 4 are special and the rest build a track group array.
   */
  public static final KindedReader cursorMapper = new KindedReader(0);
  public static final KindedReader cursorRowReader = new KindedReader(1);
  public static final KindedReader mediaFormatParser = new KindedReader(3);
  public static final KindedReader ratingDecoder = new KindedReader(4);
  public static final KindedReader pagingDecoder = new KindedReader(5);
  public static final KindedReader metadataDecoder = new KindedReader(6);
  public static final KindedReader segmentDecoder = new KindedReader(7);
  public static final KindedReader timelineDecoder = new KindedReader(8);
  public final int kind;

  public KindedReader(int kind)
  {
    this.kind = kind;
  }

  @Override
  public void onSchedule(Exception e)
  {
  }

  @Override
  public Object apply(Object o)
  {
    switch (this.kind)
    {
    case 0:
      // Returns the insert's result boxed as the function's result.
      return ((sqlite.SqlExecutable) o).executeInsert();
    default:
      {
        Cursor cursor = (Cursor) o;
        ArrayList list = new ArrayList<>();
        // Rows are read in cursor order, so an empty cursor gives an empty list. Column 0 is never
        // read.
        while (cursor.moveToNext())
        {
          runtime.TransportContext.Builder builder = runtime.TransportContext.builder();
          builder.setBackendName(cursor.getString(1));
          builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));
          String extras = cursor.getString(3);
          // A null extras column stays null; otherwise the Base64 text is decoded to bytes.
          byte[] bytes = extras == null ? null : Base64.decode(extras, 0);
          ((runtime.TransportContextImpl.Builder) builder).extras = bytes;
          list.add(builder.build());
        }
        return list;
      }
    }
  }

  /**
   * Reads one JSON object into a binary image report. "name", "size", "uuid" and "baseAddress" are
   * read, and every other key is skipped.
   */
  @Override
  public Object parse(JsonReader reader)
    throws IOException
  {
    report.BinaryImageReport.Builder builder = new report.BinaryImageReport.Builder();
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      switch (name)
      {
      case "name":
        {
          String imageName = reader.nextString();
          Objects.requireNonNull(imageName, "Null name");
          builder.name = imageName;
          continue;
        }
      case "size":
        builder.size = reader.nextLong();
        continue;
      case "uuid":
        {
          // The uuid arrives Base64-encoded; its decoded bytes are read back as UTF-8 text.
          byte[] bytes = Base64.decode(reader.nextString(), 2);
          builder.uuid = new String(bytes, ReportEncoding.UTF_8);
          continue;
        }
      case "baseAddress":
        builder.baseAddress = reader.nextLong();
        continue;
      default:
        reader.skipValue();
        continue;
      }
    }
    reader.endObject();
    return builder.build();
  }

  @Override
  public extractor.Extractor[] createExtractors()
  {
    switch (this.kind)
    {
    // Only kind 5 gets the container stream extractor; every other kind gets the raw one.
    case 5:
      return new extractor.Extractor[] { new containerformat.StreamExtractor() };
    default:
      return new extractor.Extractor[] { new rawformat.RawStreamExtractor() };
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle)
  {
    switch (this.kind)
    {
    case 3:
      {
        MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
        long startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(0), 0L);
        // A missing start defaults to 0; a negative start fails checkArgument.
        com.google.android.exoplayer2.util.Assertions.checkArgument(startPositionMs >= 0L);
        builder.startPositionMs = startPositionMs;
        // A missing end reads Long.MIN_VALUE, which is accepted along with any non-negative end.
        // For example, an end of -5 fails.
        long endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(1), Long.MIN_VALUE);
        com.google.android.exoplayer2.util.Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
        builder.endPositionMs = endPositionMs;
        builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(2), false);
        builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(3), false);
        builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(4), false);
        return builder.buildClippingProperties();
      }
    case 4:
      {
        // The bundle's type tag must be 2, or checkArgument throws.
        com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
        int maxStars = bundle.getInt(StarRating.keyForField(1), 5);
        float starRating = bundle.getFloat(StarRating.keyForField(2), -1.0F);
        // A rating equal to -1, including a missing key, builds the one-argument star rating. For
        // example, max 5 with rating 3.5 uses the two-argument form.
        return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
      }
    default:
      {
        Bundleable.Creator creator = TrackGroup.CREATOR;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        // Every stored group is decoded through TrackGroup.CREATOR and copied into an array in
        // list order.
        List list = playerutil.BundleUtil.fromBundleList(creator, parcelableArrayList, collect.ArrayImmutableList.EMPTY);
        return new TrackGroupArray((TrackGroup[]) list.toArray(new TrackGroup[0]));
      }
    }
  }

  @Override
  public extractor.Extractor[] createExtractors(Uri uri, Map map)
  {
    return extractor.ExtractorsFactories.createForUri(this, uri, map);
  }
}
