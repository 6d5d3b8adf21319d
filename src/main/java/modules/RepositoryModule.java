/*
 * Holds the Koin module that registers the feedback and notification repositories.
 */
package modules;

import org.koin.core.module.Module;

public final class RepositoryModule {
    public static final Module repositoryModule = org.koin.dsl.ModuleKt.module(false, false, RepositoryModuleConfig.INSTANCE);
}
