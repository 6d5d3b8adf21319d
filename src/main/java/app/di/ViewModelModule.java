package app.di;

import app.random.ViewModelKt;

import modules.Module;

/**
*Module declaring the image, process and result view models.
* */

public final class ViewModelModule {
    /**
     * Built once when the class loads; every reader shares this Module.
     */
    public static final Module module = ViewModelKt.declareModule(false, false, ViewModelModuleDefinition.INSTANCE, 3);
}
