package app.di;

import android.app.Application;

import functions.BinaryFunction;

import koinext.KoinExtensions;

import runtime.Lambda;

import scope.Scope;

import session.AppSession;

public final class ServiceDefinition extends Lambda implements BinaryFunction {
    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        // AppSession needs the Android Application, taken from the Koin scope. So the first
        // argument must be a Scope.
        Application application = KoinExtensions.androidApplication((Scope) $this$single);
        ServicesModuleDefinition moduleDefinition = ServicesModuleDefinition.INSTANCE;
        // Called once per container, since this is registered as a Single.
        return new AppSession(application);
    }
}
