/*
 * Holds the Koin module that registers the preferences, the database and its DAO.
 */
package modules;

import org.koin.core.module.Module;

public final class DatabaseModule {
    public static final Module databaseModule = org.koin.dsl.ModuleKt.module(false, false, DatabaseModuleConfig.INSTANCE);
}
