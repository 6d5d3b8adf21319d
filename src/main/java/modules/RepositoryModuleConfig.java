/*
 * Koin module body that registers FeedbackRepository and NotificationRepository as root-scope
 * singletons. Each uses options with eager creation and override turned off, no qualifier and no
 * secondary types, so lookups match by exact class. Their dependencies, MyApi and NotificationDao,
 * are registered in the network and database modules. Those modules must therefore be loaded into
 * the same Koin application before either repository is first requested.
 */
package modules;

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
import repository.FeedbackRepository;
import repository.NotificationRepository;

public final class RepositoryModuleConfig extends Lambda implements Function1 {
    public static final RepositoryModuleConfig INSTANCE = new RepositoryModuleConfig();

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        FeedbackRepositoryDefinition feedbackRepositoryDefinition = FeedbackRepositoryDefinition.INSTANCE;
        Options makeOptions = module.makeOptions(false, false);
        // Kind.Single with lazy creation: the repository, and through it MyApi, is built only on
        // the first lookup.
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, feedbackRepositoryDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
        NotificationRepositoryDefinition notificationRepositoryDefinition = NotificationRepositoryDefinition.INSTANCE;
        Options makeOptions2 = module.makeOptions(false, false);
        BeanDefinition beanDefinition2 = new BeanDefinition(module.getRootScope(), Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, notificationRepositoryDefinition, Kind.Single, EmptyList.INSTANCE, makeOptions2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition2);
        // The Unit return fulfils Function1; the definitions are added as side effects.
        return Unit.INSTANCE;
    }

    public RepositoryModuleConfig() {
        super(1);
    }
}
