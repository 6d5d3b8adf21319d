package app.di;

import app.util.bytes.ByteUtils;

import collections.EmptyList;

import core.Unit;

import definition.BeanDefinition;
import definition.Kind;
import definition.Options;

import functions.Consumer;

import id.lanmevia.imageapp.ui.image.ImageViewModel;
import id.lanmevia.imageapp.ui.process.ProcessViewModel;
import id.lanmevia.imageapp.ui.result.ResultViewModel;

import koinext.KoinExtensions;

import modules.Module;

import qualifier.Qualifier;

import runtime.Lambda;
import runtime.Reflection;

public final class ViewModelModuleDefinition extends Lambda implements Consumer {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object $this$module) {
        Module module = (Module) $this$module;
        ImageViewModelDefinition imageViewModelDefinition = ImageViewModelDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.scopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Factory kind: each request builds a fresh view model, unlike the Single services.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageViewModel.class), null, imageViewModelDefinition, Kind.Factory, emptyList, options, null, 128, null);
        KoinExtensions.addDefinition(module.definitions, viewModelDefinition);
        // Each definition is marked right after it is added. The process and result models repeat
        // the same add-then-mark order.
        ByteUtils.markViewModel(viewModelDefinition);
        ProcessViewModelDefinition processViewModelDefinition = ProcessViewModelDefinition.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        // This kind stays Factory for both remaining view models.
        Kind kind = Kind.Factory;
        BeanDefinition viewModelDefinition2 = new BeanDefinition<>(module.scopeQualifier, Reflection.getOrCreateKotlinClass(ProcessViewModel.class), null, processViewModelDefinition, kind, emptyList, options2, null, 128, null);
        KoinExtensions.addDefinition(module.definitions, viewModelDefinition2);
        ByteUtils.markViewModel(viewModelDefinition2);
        ResultViewModelDefinition resultViewModelDefinition = ResultViewModelDefinition.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        // This reuses kind and emptyList from above. Only the Options object is new per
        // definition.
        BeanDefinition viewModelDefinition3 = new BeanDefinition<>(module.scopeQualifier, Reflection.getOrCreateKotlinClass(ResultViewModel.class), null, resultViewModelDefinition, kind, emptyList, options3, null, 128, null);
        KoinExtensions.addDefinition(module.definitions, viewModelDefinition3);
        ByteUtils.markViewModel(viewModelDefinition3);
        return Unit.INSTANCE;
    }
}
