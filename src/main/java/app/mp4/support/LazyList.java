package app.mp4.support;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Pulls elements from the source iterator into the buffer only when they are needed
public class LazyList<E> extends AbstractList<E> {
    public static final AppLogger LOG = AppLogger.create(LazyList.class);
    public List<E> buffer;
    public Iterator<E> source;

    public LazyList(List<E> initialContent, Iterator<E> source) {
        // The buffer must be mutable, because elements pulled from the source are appended to it.
        this.buffer = initialContent;
        this.source = source;
    }

    @Override
    public E get(int index) {
        // Buffered elements are served directly; otherwise elements are pulled one at a time, in a
        // loop, until index is buffered, so reaching index n buffers every element before it.
        while (buffer.size() <= index && source.hasNext()) {
            buffer.add(source.next());
        }
        if (buffer.size() > index) {
            return buffer.get(index);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public int size() {
        LOG.log("potentially expensive size() call");
        LOG.log("blowup running");
        // Drains the whole source so the count is exact; afterwards the list is fully buffered.
        while (source.hasNext()) {
            buffer.add(source.next());
        }
        return buffer.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            public int i = 0;

            @Override
            public boolean hasNext() {
                // Every iterator keeps its own position but shares the buffer, so elements pulled
                // by one are reused by get() and other iterators.
                return i < buffer.size() || source.hasNext();
            }

            @Override
            public E next() {
                if (i < buffer.size()) {
                    return buffer.get(i++);
                } else {
                    buffer.add(source.next());
                    return next();
                }
            }

            @Override
            public void remove() {
                // Read-only: elements cannot be removed through the iterator.
                throw new UnsupportedOperationException();
            }
        };
    }
}
