/*
 * Koin singleton factory that resolves HaboDatabase from the scope and returns its
 * notificationDao, so the DAO singleton depends on the database singleton.
 */
package modules;

import id.lanmevia.vpnplus.data.local.HaboDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DaoDefinition extends Lambda implements Function2 {
    public static final DaoDefinition INSTANCE = new DaoDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fetching the database here builds it on its first lookup; any failure while opening it
        // propagates out of this call.
        return ((HaboDatabase) single.get(Reflection.getOrCreateKotlinClass(HaboDatabase.class), null, null)).notificationDao();
    }

    public DaoDefinition() {
        super(2);
    }
}
