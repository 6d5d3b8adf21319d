/*
 * Built once when the class loads, from CacheModuleDefinition, with both module flags false.
 */
package app.di;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

/**
 * Module declaring the FileRenamer singleton.
 * */

public final class CacheModule {
    public static final Module module = ModuleKt.module(false, false, CacheModuleDefinition.INSTANCE);
}
