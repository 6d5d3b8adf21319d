// Stand-in for protobuf-javalite's AbstractProtobufList (package-private there), the base of IntArrayList.
package app.protobuf;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements ProtoUtil.ProtoList<E> {
    /** isMutable */
    public boolean r = true;

    /** ensureIsMutable */
    public final void d() {
        if (!r) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        r = false;
    }

    @Override
    public boolean isMutable() {
        return r;
    }
}
