/*
 * A Koin factory lambda that takes the Android Application from the resolving scope, ignores the
 * parameters, and wraps the Application in a new AppSession on each invoke.
 */
package app.di;

import android.app.Application;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import session.AppSession;

public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        Application application = ModuleExtKt.androidApplication((Scope) scope);
        return new AppSession(application);
    }
}
