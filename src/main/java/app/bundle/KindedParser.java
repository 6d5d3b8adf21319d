/*
 * Provides shared, stateless instances keyed by a kind code that serve several unrelated
 * interfaces at once. The kind branches only inside apply and fromBundle. In apply it chooses
 * among running an update or delete, turning a lock timeout into an exception, and serializing a
 * protobuf message. In fromBundle it chooses between rebuilding a media item, rating, audio
 * attributes or track group from Bundle keys. JSON parsing of a thread report, the extractor
 * factories and the empty deferred handler behave the same for every instance.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import player.Bundleable;
import player.Format;
import player.HeartRating;
import player.MediaItem;
import player.MediaMetadata;
import player.PercentageRating;
import player.Rating;
import player.StarRating;
import player.ThumbRating;

import report.ReportList;

import source.TrackGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class KindedParser
  implements androidx.arch.core.util.Function, store.EventStore.Function, Bundleable.Creator, extractor.ExtractorsFactory,
    deferred.Deferred.DeferredHandler, reportjson.ReportJsonTransform.ObjectParser, transport.Transformer
{
  /**
   * In apply, kinds 0 and 1 take the first two branches and every other kind serializes a message.
   * In fromBundle, kinds 2, 3 and 4 rebuild a media item, rating and audio attributes
   * respectively, and the rest decode a track group.
   */
  public static final KindedParser resultExtractor = new KindedParser(0);
  public static final KindedParser timeoutWrapper = new KindedParser(1);
  public static final KindedParser byteArrayWriter = new KindedParser(2);
  public static final KindedParser ratingParser = new KindedParser(3);
  public static final KindedParser bitmapMapper = new KindedParser(6);
  public static final KindedParser sparseArrayReader = new KindedParser(7);
  public static final KindedParser dataSourceMapper = new KindedParser(8);
  public static final KindedParser segmentReader = new KindedParser(9);
  public final int kind;

  public KindedParser(int kind)
  {
    this.kind = kind;
  }

  @Override
  public void handle(deferred.Provider provider)
  {
  }

  @Override
  public Object apply(Object o)
  {
    switch (this.kind)
    {
    case 0:
      // Returns the statement's update/delete result boxed as the function's result.
      return ((sqlite.SqlExecutable) o).executeUpdateDelete();
    case 1:
      {
        Throwable cause = (Throwable) o;
        // The lock-acquisition failure passed in becomes the cause, and the call always throws
        // rather than returning.
        throw new sync.SynchronizationException("Timed out while trying to acquire the lock.", cause);
      }
    default:
      {
        proto.AbstractMessage message = (proto.AbstractMessage) o;
        try
        {
          int size = message.getSerializedSize();
          // The buffer is sized exactly to the reported serialized size.
          byte[] bytes = new byte[size];
          protobuf.CodedOutput.ArrayEncoder output = new protobuf.CodedOutput.ArrayEncoder(bytes, 0, size);
          message.writeTo(output);
          // Leftover space means writeTo produced fewer bytes than getSerializedSize promised. For
          // example, a size of 12 with only 10 bytes written leaves 2 and throws.
          if (output.spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
          }
          return bytes;
        }
        catch (IOException e)
        {
          // The checked IOException is rethrown unchecked, with a message naming the byte-array
          // target.
          throw new RuntimeException(message.getSerializingExceptionMessage("byte array"), e);
        }
      }
    }
  }

  /**
   * Reads one JSON object into a thread report builder. "frames", "name" and "importance" are
   * read, and any other key is skipped so unknown fields do not break parsing. A repeated key
   * overwrites the earlier value.
   */
  @Override
  public Object parse(JsonReader reader)
    throws IOException
  {
    report.ThreadReport.Builder builder = new report.ThreadReport.Builder();
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      switch (name)
      {
      case "frames":
        {
          // Frames are parsed one by one in array order, and the resulting list is wrapped as a
          // ReportList.
          ArrayList list = new ArrayList<>();
          reader.beginArray();
          while (reader.hasNext()) {
            list.add(reportjson.ReportJsonTransform.parseFrame(reader));
          }
          reader.endArray();
          builder.frames = new ReportList<>(list);
          continue;
        }
      case "name":
        {
          String threadName = reader.nextString();
          Objects.requireNonNull(threadName, "Null name");
          builder.name = threadName;
          continue;
        }
      case "importance":
        builder.importance = reader.nextInt();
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
    // Each call returns a new array holding a fresh extractor, so no extractor instance is shared
    // between callers.
    return new extractor.Extractor[] { new containerformat.FragmentedStreamExtractor() };
  }

  @Override
  public Bundleable fromBundle(Bundle bundle)
  {
    switch (this.kind)
    {
    case 2:
      {
        // A missing id falls back to the empty string. Each missing sub-bundle below likewise
        // falls back to UNSET or EMPTY instead of null.
        String mediaId = bundle.getString(MediaItem.keyForField(0), "");
        Objects.requireNonNull(mediaId);
        Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.keyForField(1));
        MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle == null
          ? MediaItem.LiveConfiguration.UNSET
          : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);
        Bundle mediaMetadataBundle = bundle.getBundle(MediaItem.keyForField(2));
        MediaMetadata mediaMetadata = mediaMetadataBundle == null
          ? MediaMetadata.EMPTY
          : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle);
        Bundle clippingBundle = bundle.getBundle(MediaItem.keyForField(3));
        MediaItem.ClippingProperties clippingProperties = clippingBundle == null
          ? MediaItem.ClippingProperties.UNSET
          : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
        // The third constructor argument is always null here.
        return new MediaItem(mediaId, clippingProperties, null, liveConfiguration, mediaMetadata);
      }
    case 3:
      {
        // The type tag lives under the base-36 key for 0. A missing key reads -1, which matches no
        // branch and throws like any other unknown type.
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        Bundleable rating;
        // Type 0 selects heart, 1 percentage, 2 star and 3 thumb. The whole bundle goes to the
        // chosen creator.
        if (ratingType != 0)
        {
          if (ratingType != 1)
          {
            if (ratingType != 2)
            {
              if (ratingType != 3)
              {
                throw new IllegalArgumentException(strings.Concat.withInt(44, "Encountered unknown rating type: ", ratingType));
              }
              rating = ThumbRating.CREATOR.fromBundle(bundle);
            }
            else
            {
              rating = StarRating.CREATOR.fromBundle(bundle);
            }
          }
          else
          {
            rating = PercentageRating.CREATOR.fromBundle(bundle);
          }
        }
        else
        {
          rating = HeartRating.CREATOR.fromBundle(bundle);
        }
        return (Rating) rating;
      }
    case 4:
      {
        audio.AudioAttributes.Builder builder = new audio.AudioAttributes.Builder();
        // Only keys actually present override the builder's defaults, so a partial bundle keeps
        // defaults for the rest.
        if (bundle.containsKey(audio.AudioAttributes.keyForField(0))) {
          builder.contentType = bundle.getInt(audio.AudioAttributes.keyForField(0));
        }
        if (bundle.containsKey(audio.AudioAttributes.keyForField(1))) {
          builder.flags = bundle.getInt(audio.AudioAttributes.keyForField(1));
        }
        if (bundle.containsKey(audio.AudioAttributes.keyForField(2))) {
          builder.usage = bundle.getInt(audio.AudioAttributes.keyForField(2));
        }
        if (bundle.containsKey(audio.AudioAttributes.keyForField(3))) {
          builder.allowedCapturePolicy = bundle.getInt(audio.AudioAttributes.keyForField(3));
        }
        return new audio.AudioAttributes(builder.contentType, builder.flags, builder.usage, builder.allowedCapturePolicy, null);
      }
    default:
      {
        Bundleable.Creator creator = Format.CREATOR;
        // Every stored format is decoded through Format.CREATOR and copied into an array, in list
        // order, for the track group.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        List list = playerutil.BundleUtil.fromBundleList(creator, parcelableArrayList, collect.ArrayImmutableList.EMPTY);
        return new TrackGroup((Format[]) list.toArray(new Format[0]));
      }
    }
  }

  @Override
  public extractor.Extractor[] createExtractors(Uri uri, Map map)
  {
    // Passes this factory itself along with the URI and headers to the shared helper.
    return extractor.ExtractorsFactories.createForUri(this, uri, map);
  }
}
