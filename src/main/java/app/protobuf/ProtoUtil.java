package app.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Helper methods for manipulating messages.
 */
public final class ProtoUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTES = new byte[0];

    public interface Numbered {
        int getNumber();
    }

    public interface IntMatcher {
        boolean test(int value);
    }




    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        /**
         * Returns a mutable clone of this list with the specified {@code capacity}.
         */
        ProtoList<E> mutableCopyWithCapacity(int capacity);
    }

    /** A list of {@code int} values. */
    public interface IntList extends ProtoList<Integer> {

    }


    /**
     * Merges {@code other} into a builder of {@code message}; both must be messages of the same type.
     */
    public static Object mergeFrom2(Object message, Object other) {
        MessageLite.Builder builder = ((MessageLite) message).toBuilder();
        MessageLite otherMessage = (MessageLite) other;
        AbstractMessageLite.Builder abstractBuilder = (AbstractMessageLite.Builder) builder;
        Objects.requireNonNull(abstractBuilder);
        // The type check runs before any merge, so a mismatched other throws
        // IllegalArgumentException and leaves the builder unchanged.
        if (!((GeneratedMessageLite.Builder) abstractBuilder).defaultInstance.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return ((GeneratedMessageLite.Builder) abstractBuilder.mergeFrom((AbstractMessageLite) otherMessage)).build();
    }


    public static int hashLong(long n) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does. Example: 1L << 32
        // hashes to 1.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashBoolean(boolean b) {
        // Same constants as Boolean.hashCode, so hashes match boxed booleans.
        return b ? 1231 : 1237;
    }

    static {
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        CodedInputStream.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }
}
