/*
 * Koin factory for the viewModel DSL that creates a NotificationViewModel wired to the
 * NotificationRepository singleton from the scope.
 */
package modules;

import id.lanmevia.vpnplus.ui.notification.NotificationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import repository.NotificationRepository;

public final class NotificationViewModelDefinition extends Lambda implements Function2 {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope viewModel = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new view model, and they all share one repository; resolving that
        // repository the first time may cascade into building the DAO and the Room database.
        return new NotificationViewModel((NotificationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null));
    }

    public NotificationViewModelDefinition() {
        super(2);
    }
}
