/*
 * Registers three view models in a Koin module: ImageViewModel, ProcessViewModel and
 * ResultViewModel. Koin calls invoke with the module as its receiver. For each class, invoke first
 * builds a root-scope Factory definition around the matching lambda. It then adds the definition
 * to the module's definition set and marks it as a view model, in that order.
 */
package app.di;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import id.lanmevia.imageapp.ui.image.ImageViewModel;
import id.lanmevia.imageapp.ui.process.ProcessViewModel;
import id.lanmevia.imageapp.ui.result.ResultViewModel;

import org.koin.core.module.ModuleKt;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public ViewModelModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        ImageViewModelDefinition imageViewModelDefinition = ImageViewModelDefinition.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Kind.Factory makes Koin call the lambda on every lookup instead of keeping one instance.
        // The null qualifier and the empty secondary type list leave the class itself as the only
        // key.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageViewModel.class), null, imageViewModelDefinition, Kind.Factory, emptyList, options, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), viewModelDefinition);
        // Flags this definition as a view model for Koin's Android view model support.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        ProcessViewModelDefinition processViewModelDefinition = ProcessViewModelDefinition.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        // The Factory kind is kept in a local and reused for the result view model below.
        Kind kind = Kind.Factory;
        BeanDefinition viewModelDefinition2 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ProcessViewModel.class), null, processViewModelDefinition, kind, emptyList, options2, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), viewModelDefinition2);
        ModuleExtKt.setIsViewModel(viewModelDefinition2);
        ResultViewModelDefinition resultViewModelDefinition = ResultViewModelDefinition.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        // Follows the same pattern as above: it reuses the shared empty list and the Factory kind,
        // with fresh options and properties.
        BeanDefinition viewModelDefinition3 = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ResultViewModel.class), null, resultViewModelDefinition, kind, emptyList, options3, new Properties(new HashMap<>()));
        ModuleKt.addDefinition(module.getDefinitions(), viewModelDefinition3);
        ModuleExtKt.setIsViewModel(viewModelDefinition3);
        return Unit.INSTANCE;
    }
}
