/*
 * Registers both clouds presenters as Koin factories, so every lookup builds a fresh instance.
 */
package app.clouds

import net.galvivik.helper.feature.clouds.CloudsPresenter
import net.galvivik.helper.feature.clouds.InDevelopmentPresenter
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal object CloudsModule {

    @JvmField
    val module: Module = module {

        factoryOf(::CloudsPresenter)
        factoryOf(::InDevelopmentPresenter)

    }

}
