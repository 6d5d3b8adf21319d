package app.di;

import android.app.Application;

import file.FileRenamer;

import functions.BinaryFunction;

import koinext.KoinExtensions;

import runtime.Lambda;

import scope.Scope;

/**
 * Koin factory for the FileRenamer single. It takes the scope and the definition parameters.
 */
public final class CacheServiceDefinition extends Lambda implements BinaryFunction {
    public static final CacheServiceDefinition INSTANCE = new CacheServiceDefinition();

    public CacheServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        // The first argument must be a Scope; anything else throws ClassCastException.
        Application application = KoinExtensions.androidApplication((Scope) $this$single);
        CacheModuleDefinition moduleDefinition = CacheModuleDefinition.INSTANCE;
        return new FileRenamer(application);
    }
}
