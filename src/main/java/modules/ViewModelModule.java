/*
 * The module is built once, when this class loads, by Koin's module function with
 * ViewModelModuleConfig as its body and both option flags false.
 */
package modules;

import org.koin.core.module.Module;

/**
 * Holds the module that registers the VPN app's view models (feedback and notification list).
 */
public final class ViewModelModule {
    public static final Module viewModelModule = org.koin.dsl.ModuleKt.module(false, false, ViewModelModuleConfig.INSTANCE);
}
