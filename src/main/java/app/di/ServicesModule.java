package app.di;

import app.random.ViewModelKt;

import modules.Module;

/**
 * Module declaring the ImageService and AppSession singletons.
 */

public final class ServicesModule {
    /**
     * Built once when the class loads; every reader shares this Module.
     */
    public static final Module module = ViewModelKt.declareModule(false, false, ServicesModuleDefinition.INSTANCE, 3);
}
