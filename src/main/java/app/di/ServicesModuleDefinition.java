package app.di;

import classes.KClass;

import collections.EmptyList;

import core.Unit;

import definition.BeanDefinition;
import definition.Kind;
import definition.Options;

import functions.Consumer;

import koinext.KoinExtensions;

import modules.Module;

import qualifier.Qualifier;

import runtime.Lambda;
import runtime.Reflection;

import services.ImageService;

import session.AppSession;

public final class ServicesModuleDefinition extends Lambda implements Consumer {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    public ServicesModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object $this$module) {
        // The argument must be a Module, or the cast throws.
        Module module = (Module) $this$module;
        ImageServiceDefinition imageServiceDefinition = ImageServiceDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.scopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass clazz = Reflection.getOrCreateKotlinClass(ImageService.class);
        Kind kind = Kind.Single;
        // ImageService is registered first, as a Single with no qualifier and an empty list of
        // secondary types.
        KoinExtensions.addDefinition(module.definitions, new BeanDefinition<>(qualifier, clazz, null, imageServiceDefinition, kind, emptyList, options, null, 128, null));
        ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
        // Each definition gets its own Options object rather than sharing the first.
        Options options2 = module.makeOptions(false, false);
        // This reuses kind from above, so AppSession is a Single too, sharing the same empty type
        // list.
        KoinExtensions.addDefinition(module.definitions, new BeanDefinition<>(module.scopeQualifier, Reflection.getOrCreateKotlinClass(AppSession.class), null, serviceDefinition, kind, emptyList, options2, null, 128, null));
        return Unit.INSTANCE;
    }
}
