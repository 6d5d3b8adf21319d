/*
 * Fills a Koin module with two root-scope singleton definitions: ImageService, built by
 * ImageServiceDefinition, and AppSession, built by ServiceDefinition. Koin calls invoke with the
 * module as its receiver. Each definition is added to the module's definition set in that order.
 */
package app.di;

import kotlin.reflect.KClass;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.ModuleKt;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import services.ImageService;

import session.AppSession;

public final class ServicesModuleDefinition extends Lambda implements Function1 {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    public ServicesModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        ImageServiceDefinition imageServiceDefinition = ImageServiceDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass clazz = Reflection.getOrCreateKotlinClass(ImageService.class);
        // Kind.Single means each factory runs once and its instance is reused. The same kind and
        // the same empty secondary type list serve both definitions.
        Kind kind = Kind.Single;
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(qualifier, clazz, null, imageServiceDefinition, kind, emptyList, options, new Properties(new HashMap<>())));
        ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        // Fresh options are made for the AppSession definition rather than sharing the first
        // definition's options.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppSession.class), null, serviceDefinition, kind, emptyList, options2, new Properties(new HashMap<>())));
        return Unit.INSTANCE;
    }
}
