/*
 * Growable list of primitive ints that stores values unboxed in an array plus a separate element
 * count, exposed as a List of Integer for the protobuf runtime. Reads check the index against
 * size, not array length; every mutator calls ensureIsMutable first, and the shared EMPTY instance
 * is marked immutable. Capacity grows through mulDivAdd when full, or to the exact needed size in
 * bulk addAll. Equality and hashing consider only the first size slots, so spare capacity never
 * affects them.
 */
package app.protobuf;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * An implementation of {@link ProtoUtil.IntList} on top of a primitive array.
 */
public final class IntArrayList
        extends AbstractProtobufList<Integer>
        implements ProtoUtil.IntList, RandomAccess, PrimitiveNonBoxingCollection {

    /**
     * One shared empty instance with a zero-length array, usable wherever an unmodifiable empty
     * list is needed.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        // Cleared in the static block so the shared instance is immutable before any caller can
        // obtain it.
        EMPTY.isMutable = false;
    }

    /**
     * The backing store for the list.
     */
    public int[] data;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /**
     * Constructs a new mutable {@code IntArrayList} with default capacity.
     */
    public IntArrayList() {
        // Starts with room for ten elements before the first growth.
        this(new int[10], 0);
    }

    /**
     * Constructs a new {@code IntArrayList} backed by {@code other},
     * holding its first {@code size} elements.
     */
    public IntArrayList(int[] other,
                        int size) {
        // The array is adopted as is, not copied, so the caller must not keep writing to it and
        // size must not exceed its length.
        this.data = other;
        this.size = size;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail left over the removed span; for size 5 and range [1,3) elements 3 and 4
        // move to slots 1 and 2, and size becomes 3. A toIndex beyond size gives a negative copy
        // length and arraycopy throws.
        System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // Any other list type falls back to the superclass's general list comparison.
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        final int[] arr = other.data;
        for (int i = 0; i < size; i++) {
            if (data[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode, since an Integer hashes to its own value, so an equal
            // boxed list produces the same hash.
            result = (31 * result) + data[i];
        }
        return result;
    }

    @Override
    public ProtoUtil.IntList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        // Arrays.copyOf pads extra slots with zeros and yields a separate array, so changes to the
        // copy never reach this list.
        return new IntArrayList(Arrays.copyOf(data, capacity), size);
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    public int getInt(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public int indexOf(Object element) {
        // Non-Integer arguments, including null, are simply not found instead of failing the cast.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int unboxedElement = (int) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            if (data[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer element) {
        int value = element;
        ensureIsMutable();
        checkIndex(index);
        int previousValue = data[index];
        data[index] = value;
        return previousValue;
    }

    @Override
    public boolean add(Integer element) {
        addInt(element);
        return true;
    }

    @Override
    public void add(int index, Integer element) {
        int value = element;
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        // With spare room the tail moves right by one in place; otherwise a larger array is built
        // and filled around the gap.
        if (size < data.length) {
            // shift everything over to make room
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            // allocate a new array and copy the stuff
            int[] newData = new int[strings.IntOutline.mulDivAdd(size, 3, 2, 1)];
            // Copies the prefix, then the suffix one slot further right, leaving index empty;
            // inserting at 1 into [a,b,c] gives [a,_,b,c] before the write below.
            System.arraycopy(data, 0, newData, 0, index);
            System.arraycopy(data, index, newData, index + 1, size - index);
            data = newData;
        }

        data[index] = value;
        size++;
        modCount++;
    }

    public void addInt(int element) {
        ensureIsMutable();
        if (size == data.length) {
            // allocate a new array and copy the stuff
            int[] newData = new int[strings.IntOutline.mulDivAdd(size, 3, 2, 1)];
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }

        data[size++] = element;
    }

    @Override
    public Integer remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int value = data[index];
        // Removing the last element needs no shift, only the size decrement.
        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public boolean addAll(Collection<? extends Integer> collection) {
        ensureIsMutable();

        // We specialize when adding another IntArrayList to avoid boxing elements.
        Objects.requireNonNull(collection);
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Rejects a combined size that would exceed Integer.MAX_VALUE before the addition can
        // overflow.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > data.length) {
            // Grows to exactly the combined size, with no extra headroom.
            data = Arrays.copyOf(data, newSize);
        }

        System.arraycopy(list.data, 0, data, size, list.size);
        size = newSize;
        modCount++;

        return true;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size minus 1; slots beyond size may hold stale values and
        // must never be read.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        return strings.Concat.withIntBetween("Index:", index, ", Size:").append(size).toString();
    }
}
