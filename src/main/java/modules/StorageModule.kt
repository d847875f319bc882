/*
 * Registers the app module, the app config, one preferences DataStore backed by the "settings"
 * file, and single FileRegistry and UserDataSource instances.
 */
package modules

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.files.AppConfig
import app.files.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.FileRegistry
import userdata.UserDataSource

object StorageModule {
    val module: Module = module {
        includes(appModule)
        single<AppConfig>(definition = AppConfigSingleton)
        // Must stay single: DataStore allows only one active instance per file, and a second one
        // for the same file throws.
        single<DataStore<Preferences>> {
            PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("settings") }
        }
        single { FileRegistry(get()) }
        single { UserDataSource(androidContext(), get()) }
    }
}
