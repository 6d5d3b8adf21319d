/*
 * A factory lambda that Koin calls with the resolving scope and the parameters. It ignores the
 * parameters and builds a FileRenamer around the scope's Android Application.
 */
package app.di;

import android.app.Application;

import file.FileRenamer;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class CacheServiceDefinition extends Lambda implements Function2 {
    public static final CacheServiceDefinition INSTANCE = new CacheServiceDefinition();

    public CacheServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        Application application = ModuleExtKt.androidApplication((Scope) scope);
        return new FileRenamer(application);
    }
}
