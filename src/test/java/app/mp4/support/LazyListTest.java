/*
 * Builds a LazyList over a million-element iterator and reads its last index. It then checks both
 * the value and that the buffer holds all 1,000,000 elements.
 */
package app.mp4.support;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.stream.IntStream;

import org.junit.Test;

/** The MP4 reader's lazy sample list reaches far into a long source. */
public class LazyListTest {

    @Test
    public void aFarIndexIsReachedWithoutRecursingPerElement() {
        LazyList<Integer> samples = new LazyList<>(new ArrayList<>(), IntStream.range(0, 1_000_000).boxed().iterator());
        assertEquals(Integer.valueOf(999_999), samples.get(999_999));
        assertEquals(1_000_000, samples.buffer.size());
    }
}
