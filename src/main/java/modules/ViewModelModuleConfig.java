/*
 * Serves as the body lambda of Koin's module builder. When invoked with the Module, it adds one
 * factory definition per view model class and marks each one as a view model, so Koin's view-model
 * lookup accepts it.
 */
package modules;

import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;
import id.lanmevia.vpnplus.ui.notification.NotificationViewModel;
import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

/**
 * Registers FeedbackViewModel, NotificationViewModel and ProgressCompressViewModel (video
 * compression progress) as view-model factories keyed by class, the form Koin's viewModel { }
 * gives: a new view model per owner, kept by that owner's store.
 */
public final class ViewModelModuleConfig extends Lambda implements Function1 {
    public static final ViewModelModuleConfig INSTANCE = new ViewModelModuleConfig();

    @Override
    public Object invoke(Object obj) {
        // Koin passes the module under construction as the lambda's receiver.
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        addViewModel(module, FeedbackViewModel.class, FeedbackViewModelDefinition.INSTANCE);
        addViewModel(module, NotificationViewModel.class, NotificationViewModelDefinition.INSTANCE);
        // Ignores the scope and parameters and builds a plain instance each time it is called.
        Function2<Object, Object, ProgressCompressViewModel> progressCompress = (scope, parameters) -> new ProgressCompressViewModel();
        addViewModel(module, ProgressCompressViewModel.class, progressCompress);
        return Unit.INSTANCE;
    }

    private static void addViewModel(Module module, Class<?> type, Function2 definition) {
        // Kind.Factory calls the definition again for every resolution; the null qualifier allows
        // only one definition per class; the two makeOptions flags are false.
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Factory, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
        // Without this mark Koin's viewModel lookup would not treat the definition as a view
        // model.
        ModuleExtKt.setIsViewModel(beanDefinition);
    }

    public ViewModelModuleConfig() {
        // 1 is the lambda's arity, its single Module argument.
        super(1);
    }
}
