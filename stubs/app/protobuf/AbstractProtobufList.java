// Stand-in for protobuf-javalite's AbstractProtobufList (package-private there), the base of IntArrayList.
package app.protobuf;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements ProtoUtil.ProtoList<E> {
    public boolean isMutable = true;

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isMutable() {
        return isMutable;
    }
}
