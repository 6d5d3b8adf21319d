/*
 * Base fragment that inflates the subclass's view binding in onCreateView and releases it,
 * together with the view cache, in onDestroyView. Each onStart and each onViewCreated launches a
 * lifecycle-scoped coroutine that runs once the lifecycle is at least CREATED. The onStart
 * coroutine calls onFirstStart, and the onViewCreated one calls onViewCreatedOnce. Subscriptions
 * collected in disposables are released at every onStop, not at view destruction.
 */
package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The binding is valid only between onCreateView and onDestroyView. Use getBinding to fail fast
 * outside that window.
 */
public abstract class BaseFragmentBinding<T extends androidx.viewbinding.ViewBinding> extends Fragment {
public T binding;
/**
 * Emptied in onDestroyView, so no entry outlives the layout it came from.
 */
public Map<Integer, View> viewCache = new LinkedHashMap<>();
public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

public abstract kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, T> createInflater();

public abstract void onFirstStart();

public abstract void onViewCreatedOnce();

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // false is the attach-to-parent flag: the fragment manager adds the returned root to the
    // container itself, so attaching here would add it twice.
    T inflateResult = createInflater().invoke(inflater, container, false);
    binding = inflateResult;
    if (inflateResult == null) {
        throw new IllegalArgumentException("Required value was null.");
    }
    View root = inflateResult.getRoot();

    return root;
}

/**
 * Throws before onCreateView and after onDestroyView.
 */
public final T getBinding() {
    T t = binding;
    if (t == null) {
        throw new IllegalArgumentException("View binding is not initialized yet");
    }
    return t;
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Nulled after super, so getBinding throws from here until the next onCreateView.
    binding = null;
    clearViewCache();
}

@Override
public void onStart() {
    super.onStart();
    // Launched on every onStart call, so onFirstStart runs each time, not only the first.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new OnStartContinuation(this, null));
}

@Override
public void onStop() {
    super.onStop();
    // Disposables are released when the fragment stops.
    disposables.clear();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    // Wraps onViewCreatedOnce as a zero-argument Kotlin function so the coroutine body can call it
    // without holding the fragment.
    final class OnViewCreatedCallable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            onViewCreatedOnce();
            return Unit.INSTANCE;
        }

        public OnViewCreatedCallable() {
            super(0);
        }
    }

    // Launched on every onViewCreated call.
    OnViewCreatedCallable callable = new OnViewCreatedCallable();
    // The view and saved state are not passed on; the body only calls onViewCreatedOnce once the
    // lifecycle reaches CREATED.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new OnceWhenCreatedContinuation(callable, null));
}

public void clearViewCache() {
    viewCache.clear();
}
}
