/*
 * Configures a Koin application for the given App: Android logging, the app as Android context,
 * Koin's WorkManager factory, then five module sets. As a function object it fits wherever a
 * KoinApplication configuration lambda is expected.
 */
package app.startup

import modules.NetworkModule
import modules.ProviderModule
import modules.ServiceModule
import modules.StorageModule
import modules.ViewModelModule
import net.galvivik.helper.App
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication

internal class KoinSetup(
    private val app: App
) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidLogger()
        // Binds the application context so definitions needing a Context can resolve.
        koinApplication.androidContext(app)
        koinApplication.workManagerFactory()
        koinApplication.modules(
            NetworkModule.module,
            StorageModule.module,
            ServiceModule.module,
            ProviderModule.module,
            ViewModelModule.module
        )
    }

}
