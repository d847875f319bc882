/*
 * Starts Koin with the app's KoinSetup as the process is created, and stops it in onTerminate
 * before the superclass call.
 */
package net.galvivik.helper

import android.app.Application
import androidx.work.impl.WorkManagerImpl
import app.startup.KoinSetup
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin(KoinSetup(this))
    }

    /**
     * onTerminate runs only in emulated processes, never on production devices.
     */
    override fun onTerminate() {
        stopKoin()
        // workManagerFactory() initialised WorkManager with Koin's factory: release it with Koin
        WorkManagerImpl.setDelegate(null)
        super.onTerminate()
    }
}
