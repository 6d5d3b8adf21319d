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
        r0_2.a_2 builder = ((r0_2) message).c();
        r0_2 otherMessage = (r0_2) other;
        a_2.a_3 abstractBuilder = (a_2.a_3) builder;
        Objects.requireNonNull(abstractBuilder);
        // The type check runs before any merge, so a mismatched other throws
        // IllegalArgumentException and leaves the builder unchanged.
        if (!((x_2.a_2) abstractBuilder).r.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return ((x_2.a_2) abstractBuilder.s((a_2) otherMessage)).u();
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
        i_2.f(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }
}
