/*
 * Koin module body that registers three root-scope singletons: AppPreferences, HaboDatabase and
 * NotificationDao, each built by its matching definition object. Each registration creates options
 * with eager creation and override both turned off. It wraps the factory in a BeanDefinition of
 * kind Single with no qualifier and no secondary types, then adds that to the module's definition
 * set.
 */
package modules;

import dao.NotificationDao;
import id.lanmevia.vpnplus.data.local.HaboDatabase;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import preferences.AppPreferences;

public final class DatabaseModuleConfig extends Lambda implements Function1 {
    public static final DatabaseModuleConfig INSTANCE = new DatabaseModuleConfig();

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        Options makeOptions = module.makeOptions(false, false);
        // A null qualifier means lookups match by class alone; AppPreferences is also fetched
        // outside this module through the global lazy in NetworkModule.
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, preferencesDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        Options makeOptions2 = module.makeOptions(false, false);
        // Singletons are built on first lookup, so registration order does not matter: the
        // NotificationDao factory fetches HaboDatabase when the DAO is first requested.
        BeanDefinition beanDefinition2 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(HaboDatabase.class), null, databaseDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition2);
        DaoDefinition daoDefinition = DaoDefinition.INSTANCE;
        Options makeOptions3 = module.makeOptions(false, false);
        BeanDefinition beanDefinition3 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(NotificationDao.class), null, daoDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions3, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition3);
        // Returning Unit satisfies Function1; the module is filled only through side effects.
        return Unit.INSTANCE;
    }

    public DatabaseModuleConfig() {
        super(1);
    }
}
