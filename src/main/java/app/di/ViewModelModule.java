package app.di;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

/**
*Module declaring the image, process and result view models.
* */

public final class ViewModelModule {
    /**
     * Built once when the class loads; every reader shares this Module.
     */
    public static final Module module = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);
}
