/*
 * onCreate reads the device id through App.init, then registers all seven Koin modules in a single
 * startKoin call; nothing can be injected before that call returns. WorkManager asks
 * getWorkManagerConfiguration for its setup the first time it is used, and gets the defaults.
 */
package id.lanmevia.vpnplus

import android.app.Application
import androidx.work.Configuration
import app.di.CacheModule
import app.di.ServicesModule
import de.blinkt.openvpn.core.App
import modules.DatabaseModule
import modules.NetworkModule
import modules.RepositoryModule
import modules.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's modules. WorkManager starts on demand from
 * [getWorkManagerConfiguration], as the library's own start-up provider would have started it.
 */
open class VpnPlusApp : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        App.init(this)
        startKoin {
            androidContext(this@VpnPlusApp)
            // Two modules are named ViewModelModule; the last entry is the one from app.di.
            modules(
                listOf(
                    NetworkModule.networkModule, DatabaseModule.databaseModule,
                    RepositoryModule.repositoryModule, ViewModelModule.viewModelModule,
                    CacheModule.module, ServicesModule.module, app.di.ViewModelModule.module
                )
            )
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
