/*
 * Registers Koin factories for the tooltip presenter and its helpers, so each injection builds a
 * new instance. The presenter takes its first argument from call-time parameters and its second
 * from the graph.
 */
package ui.tooltips

import app.tooltips.TooltipRepository
import app.tooltips.TooltipStorage
import app.tooltips.TooltipTracker
import net.galvivik.helper.feature.tooltips.TooltipsPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

object TooltipsModule {
    val module: Module = module {
        factory { TooltipsPresenter(it.get(), get()) }

        factory { TooltipRepository(get()) }

        factory { TooltipStorage(get()) }

        factory { TooltipTracker(get()) }
    }
}
