/*
 * Checks that the application's start leaves Koin able to resolve the app's main dependencies.
 */
package id.lanmevia.vpnplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import preferences.AppPreferences;
import session.AppSession;

public class KoinModulesTest extends AppTest {

    @Test
    public void applicationStartsKoinWithTheAppModules() {
        AppPreferences preferences = KoinJavaComponent.get(AppPreferences.class);
        // Getting the same instance twice shows AppPreferences is held as one shared instance.
        assertSame(preferences, KoinJavaComponent.get(AppPreferences.class));
        // These only check that each dependency can be built and is not null.
        assertNotNull(KoinJavaComponent.get(AppSession.class));
        assertNotNull(KoinJavaComponent.get(id.lanmevia.vpnplus.data.local.HaboDatabase.class));
        assertNotNull(KoinJavaComponent.get(api.MyApi.class));
    }
}
