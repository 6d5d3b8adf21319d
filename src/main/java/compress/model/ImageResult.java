/*
 * Immutable pair of an original size and a compressed size, either of which may be null, with
 * value equality, hashing and a readable text form. The constructor taking a mask and marker fills
 * in defaults and then hands off to the two-argument constructor.
 */
package compress.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageResult {
   public final Long sizeOriginal;
   public final Long sizeCompressed;

   public ImageResult() {
      // Mask 3 is binary 11, so both bits are set and both sizes become 0L rather than null.
      this(null, null, 3, null);
   }

   public ImageResult(Long sizeOriginal, Long sizeCompressed) {
      this.sizeOriginal = sizeOriginal;
      this.sizeCompressed = sizeCompressed;
   }

   // Replaces each parameter whose bit is set in mask with 0.
   public ImageResult(Long sizeOriginal, Long sizeCompressed, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? Long.valueOf(0L) : sizeOriginal, (mask & 2) != 0 ? Long.valueOf(0L) : sizeCompressed);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageResult)) {
         return false;
      } else {
         ImageResult that = (ImageResult)other;
         // Intrinsics.areEqual counts two nulls as equal, so a pair of null sizes matches.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sizeOriginal, that.sizeOriginal)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.sizeCompressed, that.sizeCompressed);
         }
      }
   }

   public int hashCode() {
      Long value = this.sizeOriginal;
      int compressedHash = 0;
      int originalHash;
      if (value == null) {
         originalHash = 0;
      } else {
         originalHash = value.hashCode();
      }

      value = this.sizeCompressed;
      if (value != null) {
         compressedHash = value.hashCode();
      }

      // Null sizes hash as 0; for sizes 1 and 2 the Long hashes are 1 and 2, giving 1 * 31 + 2 =
      // 33.
      return originalHash * 31 + compressedHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ImageResult(sizeOriginal=");
      builder.append(this.sizeOriginal);
      builder.append(", sizeCompressed=");
      builder.append(this.sizeCompressed);
      builder.append(')');
      return builder.toString();
   }
}
