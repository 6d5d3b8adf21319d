package app.more;

import android.content.ComponentCallbacks;

import settings.AppPreferences;

/**
 * Looks up AppPreferences by class through fk.b_2 on owner and forwards qualifier and parameters
 * unchanged. MoreFragment passes null for both.
 */
public final class AppPreferencesProvider extends li.g_2 implements ki.a_2 {
    public final ComponentCallbacks owner;
    public final lk.a_2 qualifier;
    public final ki.a_2 parameters;


    public AppPreferencesProvider(ComponentCallbacks componentCallbacks, lk.a_2 qualifier, ki.a_2 action) {
        super(0);
        this.owner = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = action;
    }

    @Override
    public final Object b() {
        ComponentCallbacks componentCallbacks = this.owner;
        lk.a_2 qualifier = this.qualifier;
        ki.a_2 action = this.parameters;
        return fk.b_2.a(componentCallbacks).a.a().a(li.l_2.a(AppPreferences.class), qualifier, action);
    }
}
