/*
 * Base activity that inflates the subclass's view binding in onCreate, sets its root as content,
 * then calls initViews and afterCreate in that order. onDestroy nulls binding and clears
 * disposables, so binding is usable only between these two callbacks.
 */
package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivityBinding<T extends androidx.viewbinding.ViewBinding> extends AppCompatActivity {
public T binding;
public io.reactivex.disposables.CompositeDisposable disposables;

public BaseActivityBinding() {
    disposables = new io.reactivex.disposables.CompositeDisposable();
}

public abstract void initViews();

public abstract void afterCreate();

public abstract Function1<LayoutInflater, T> createInflater();

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    T inflateResult = createInflater().invoke(getLayoutInflater());
    binding = inflateResult;
    if (inflateResult == null) {
        throw new IllegalArgumentException("Required value was null.");
    }
    setContentView(inflateResult.getRoot());
    initViews();
    afterCreate();
}

@Override
public void onDestroy() {
    binding = null;
    // CompositeDisposable.clear disposes every added subscription but leaves the container usable.
    disposables.clear();
    super.onDestroy();
}
}
