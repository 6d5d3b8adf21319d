/*
 * Merges four LiveData sources of one type into a single value: each source is observed by a
 * SourceObserver tagged with its position, which records the latest value and republishes the
 * combiner's result.
 */
package app.media;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function4;

public final class CombinedLiveData<T> extends MediatorLiveData<T> {

    public final Function4<T, T, T, T, T> combiner;
    /**
     * Last value seen from each source; a field stays null until its source first emits, so the
     * combiner must accept null arguments.
     */
    public T firstValue;
    public T secondValue;
    public T thirdValue;
    public T fourthValue;

    public CombinedLiveData(LiveData<T> first, LiveData<T> second, LiveData<T> third, LiveData<T> fourth, Function4<? super T, ? super T, ? super T, ? super T, ? extends T> callback) {
        combiner = (Function4<T, T, T, T, T>) callback;
        addSource(first, new SourceObserver(this, 0));
        addSource(second, new SourceObserver(this, 1));
        addSource(third, new SourceObserver(this, 2));
        addSource(fourth, new SourceObserver(this, 3));
    }
}
