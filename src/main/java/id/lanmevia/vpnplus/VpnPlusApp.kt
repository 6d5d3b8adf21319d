package id.lanmevia.vpnplus

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's modules. WorkManager starts on demand from
 * [getWorkManagerConfiguration], as the library's own start-up provider would have started it.
 */
class VpnPlusApp : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@VpnPlusApp)
            modules(listOf())
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
