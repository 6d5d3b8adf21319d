package app.di;

import app.random.ViewModelKt;

import modules.Module;

/**
 * Module declaring the FileRenamer singleton.
 * */

public final class CacheModule {
    /**
     * Built once when the class loads; every reader shares this Module.
     */
    public static final Module module = ViewModelKt.declareModule(false, false, CacheModuleDefinition.INSTANCE, 3);
}
