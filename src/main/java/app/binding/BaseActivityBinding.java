package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;

import f.h_2;

import java.util.LinkedHashMap;

import ki.l_2;

public abstract class BaseActivityBinding<T extends x1.a_2> extends h_2 {
public T binding;
public ih.a_2 disposables;

public BaseActivityBinding() {
    // View cache map is allocated but never kept
    new LinkedHashMap<>();
    disposables = new ih.a_2();
}

public abstract void initViews();

public abstract void afterCreate();

public abstract l_2<LayoutInflater, T> createInflater();

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setContentView. initViews and afterCreate run after it, so
    // views are ready.
    T inflateResult = createInflater().c(getLayoutInflater());
    binding = inflateResult;
    if (inflateResult == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
    }
    setContentView(inflateResult.b());
    initViews();
    afterCreate();
}

@Override
public void onDestroy() {
    // Dropping the binding keeps no views referenced after destroy.
    binding = null;
    disposables.e();
    super.onDestroy();
}
}
