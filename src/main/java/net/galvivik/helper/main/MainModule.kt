/*
 * Declares the Koin definitions for the main screen. single entries hand every caller one shared
 * instance, and factory entries build a new one on each request. MainPresenter is built per
 * request from eighteen resolved dependencies plus one value the caller passes as a parameter.
 */
package net.galvivik.helper.main

import events.EventsHolder
import launcher.MainIntentSource
import links.IntentResolver
import modules.MainIntentSingleton
import modules.NavigatorSingleton
import navigation.Navigator
import modules.SplashPresenterFactory
import org.koin.dsl.module
import permission.PermissionLauncherFactory
import permissions.PermissionChecker
import sources.BadgeSource
import sources.CloudSource
import sources.PremiumSource
import sources.SettingsSource
import sources.SubscriptionFlow
import state.SharedState
import storage.StorageChecker
import user.UserPreferences

object MainModule {
    val module = module {
        single<Navigator>(definition = NavigatorSingleton)
        single<MainIntentSource>(definition = MainIntentSingleton)
        factory(definition = SplashPresenterFactory())
        factory { UserPreferences(get()) }
        factory { StorageChecker() }
        factory { SettingsSource(get()) }
        factory { SubscriptionFlow(get()) }
        factory { PremiumSource() }
        factory { BadgeSource(get()) }
        single { CloudSource() }
        factory { EventsHolder(get()) }
        factory { IntentResolver() }
        single { SharedState() }
        factory { PermissionChecker() }
        factory { PermissionLauncherFactory(get()) }
        // The eighteen get() calls are resolved by the types of MainPresenter's constructor
        // parameters, in order. p.get() takes the first value given to parametersOf, so the
        // presenter cannot be resolved without that parameter.
        factory { p ->
            MainPresenter(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), p.get()
            )
        }
    }
}
