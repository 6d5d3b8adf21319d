package app.di;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

/**
 * Module declaring the ImageService and AppSession singletons.
 */

public final class ServicesModule {
    /**
     * Built once when the class loads; every reader shares this Module.
     */
    public static final Module module = ModuleKt.module(false, false, ServicesModuleDefinition.INSTANCE);
}
