/*
 * Koin singleton factory that builds a FeedbackRepository around the MyApi service resolved from
 * the same scope.
 */
package modules;

import api.MyApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import repository.FeedbackRepository;

public final class FeedbackRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared object serves as the factory for the registration in
     * RepositoryModuleConfig.
     */
    public static final FeedbackRepositoryDefinition INSTANCE = new FeedbackRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving MyApi may build Retrofit and the OkHttpClient on first use; any failure there
        // propagates out of this call.
        return new FeedbackRepository((MyApi) single.get(Reflection.getOrCreateKotlinClass(MyApi.class), null, null));
    }

    public FeedbackRepositoryDefinition() {
        super(2);
    }
}
