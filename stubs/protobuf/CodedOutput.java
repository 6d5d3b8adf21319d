// Stand-in for protobuf-javalite CodedOutputStream (as Firebase Perf shades it). Only the members the copied library code calls.
package protobuf;

public abstract class CodedOutput {
    public abstract int spaceLeft();
    public static final class ArrayEncoder extends CodedOutput {
        private final int limit;
        public int position;
        /**
         * Skips protobuf's bounds check and keeps no buffer.
         */
        public ArrayEncoder(byte[] buffer, int offset, int length) { this.position = offset; this.limit = offset + length; }
        public int spaceLeft() { return limit - position; }
    }
}
