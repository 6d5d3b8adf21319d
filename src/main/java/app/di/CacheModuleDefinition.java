/*
 * Fills a Koin module with one FileRenamer definition. Koin calls invoke with the module as its
 * receiver. invoke builds a root-scope BeanDefinition whose factory is CacheServiceDefinition and
 * adds it to the module's definition set.
 */
package app.di;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import java.util.HashMap;

import file.FileRenamer;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.ModuleKt;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CacheModuleDefinition extends Lambda implements Function1 {
    public static final CacheModuleDefinition INSTANCE = new CacheModuleDefinition();

    public CacheModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        CacheServiceDefinition serviceDefinition = CacheServiceDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Kind.Single makes Koin run CacheServiceDefinition once and reuse that FileRenamer. The
        // null qualifier and the empty secondary type list leave FileRenamer's own class as the
        // only lookup key.
        BeanDefinition singleOf = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FileRenamer.class), null, serviceDefinition, Kind.Single, emptyList, options, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), singleOf);
        return Unit.INSTANCE;
    }
}
