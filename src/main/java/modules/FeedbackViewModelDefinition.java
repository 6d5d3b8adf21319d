/*
 * Koin factory for the viewModel DSL that creates a FeedbackViewModel wired to the
 * FeedbackRepository singleton from the scope.
 */
package modules;

import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import repository.FeedbackRepository;

public final class FeedbackViewModelDefinition extends Lambda implements Function2 {
    public static final FeedbackViewModelDefinition INSTANCE = new FeedbackViewModelDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope viewModel = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new view model, while the repository passed in is the shared
        // singleton, so every feedback view model uses the same repository.
        return new FeedbackViewModel((FeedbackRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, null));
    }

    public FeedbackViewModelDefinition() {
        super(2);
    }
}
