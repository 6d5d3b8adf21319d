package app.di;

import collections.EmptyList;

import core.Unit;

import definition.BeanDefinition;
import definition.Kind;
import definition.Options;

import file.FileRenamer;

import functions.Consumer;

import koinext.KoinExtensions;

import modules.Module;

import qualifier.Qualifier;

import runtime.Lambda;
import runtime.Reflection;

public final class CacheModuleDefinition extends Lambda implements Consumer {
    public static final CacheModuleDefinition INSTANCE = new CacheModuleDefinition();

    public CacheModuleDefinition() {
        // Arity 1: invoke receives only the module being built.
        super(1);
    }

    @Override
    public Object invoke(Object $this$module) {
        // The argument must be a Module, or the cast throws.
        Module module = (Module) $this$module;
        CacheServiceDefinition serviceDefinition = CacheServiceDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.scopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Single kind: one FileRenamer per container, created on first request by
        // CacheServiceDefinition.
        BeanDefinition singleOf = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FileRenamer.class), null, serviceDefinition, Kind.Single, emptyList, options, null, 128, null);
        // The definition is stored in the module; Unit only satisfies the lambda's return.
        KoinExtensions.addDefinition(module.definitions, singleOf);
        return Unit.INSTANCE;
    }
}
