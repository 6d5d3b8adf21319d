package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import bi.q_2;

import util.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The binding is valid only between U and W. Use getBinding to fail fast outside that window.
 */
public abstract class BaseFragmentBinding<T extends x1.a_2> extends o_2 {
public T binding;
public Map<Integer, View> viewCache = new LinkedHashMap<>();
public ih.a_2 disposables = new ih.a_2();

public abstract ki.q_2<LayoutInflater, ViewGroup, Boolean, T> createInflater();

public abstract void onFirstStart();

public abstract void onViewCreatedOnce();

@Override
public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A null binding throws here rather than returning a null view.
    T inflateResult = createInflater().h(inflater, container, false);
    binding = inflateResult;
    if (inflateResult == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
    }
    View root = inflateResult.b();

    return root;
}

/**
 * Throws before U and after W.
 */
public final T getBinding() {
    T t = binding;
    if (t == null) {
        throw new IllegalArgumentException("View binding is not initialized yet");
    }
    return t;
}

@Override
public void W() {
    // Binding and view cache are cleared together so no views outlive the fragment's view.
    this.V = true;
    binding = null;
    clearViewCache();
}

@Override
public void f0() {
    this.V = true;
    // Launched on every f0 call, so onFirstStart runs each time, not only the first.
    g_2.k(this).i(new OnStartContinuation(this, null));
}

@Override
public void g0() {
    this.V = true;
    // Disposables are released in g0.
    disposables.e();
}

@Override
public void h0(View view, Bundle savedInstanceState) {
    final class OnViewCreatedCallable extends li.g_2 implements ki.a_2 {
        @Override
        public Object b() {
            onViewCreatedOnce();
            return q_2.a;
        }

        public OnViewCreatedCallable() {
            super(0);
        }
    }

    // Launched on every h0 call.
    OnViewCreatedCallable callable = new OnViewCreatedCallable();
    g_2.k(this).i(new OnceWhenCreatedContinuation(callable, null));
}

public void clearViewCache() {
    viewCache.clear();
}
}
