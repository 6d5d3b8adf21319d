/*
 * Koin singleton factory that returns a new SessionStore. It needs nothing from the scope or the
 * parameters, and as a Single the store is built once on first lookup and then shared.
 */
package modules;

import api.SessionStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SessionStoreDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared object serves as the factory.
     */
    public static final SessionStoreDefinition INSTANCE = new SessionStoreDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SessionStore();
    }

    public SessionStoreDefinition() {
        super(2);
    }
}
