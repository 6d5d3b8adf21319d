/*
 * Koin singleton factory that builds a NotificationRepository over the NotificationDao resolved
 * from the scope, so the repository reaches the database through the DAO singleton.
 */
package modules;

import dao.NotificationDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import repository.NotificationRepository;

public final class NotificationRepositoryDefinition extends Lambda implements Function2 {
    public static final NotificationRepositoryDefinition INSTANCE = new NotificationRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The first resolution of the DAO also builds HaboDatabase through DatabaseDefinition, so
        // that cost falls on the first repository lookup.
        return new NotificationRepository((NotificationDao) single.get(Reflection.getOrCreateKotlinClass(NotificationDao.class), null, null));
    }

    public NotificationRepositoryDefinition() {
        super(2);
    }
}
