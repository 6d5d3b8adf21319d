/*
 * Koin singleton factory for the Room database. It takes the Android context Koin was started
 * with, builds a database file named app.db, and stores it in the static HaboDatabase.instance
 * field, which it then returns.
 */
package modules;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import id.lanmevia.vpnplus.data.local.HaboDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


public final class DatabaseDefinition extends Lambda implements Function2 {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requires Koin to have been started with an Android context; the application context is
        // used below so the database does not hold on to a shorter-lived context.
        Context androidContext = org.koin.android.ext.koin.ModuleExtKt.androidContext(single);
        Intrinsics.checkNotNullParameter(androidContext, "context");
        if (HaboDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(HaboDatabase.class)) {
                RoomDatabase.Builder<HaboDatabase> databaseBuilder = Room.databaseBuilder(androidContext.getApplicationContext(), HaboDatabase.class, "app.db");
                HaboDatabase.instance = (HaboDatabase) databaseBuilder.build();
            }
        }
        HaboDatabase haboDatabase = HaboDatabase.instance;
        // Throws if the field is still null, so a null database is never returned.
        Intrinsics.checkNotNull(haboDatabase);
        return haboDatabase;
    }

    public DatabaseDefinition() {
        super(2);
    }
}
