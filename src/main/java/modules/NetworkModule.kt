/*
 * Koin module holder whose module declares no definitions.
 */
package modules

import org.koin.core.module.Module
import org.koin.dsl.module

object NetworkModule {
    val module: Module = module {
    }
}
