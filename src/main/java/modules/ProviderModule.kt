/*
 * Koin module that only combines the main and files feature modules.
 */
package modules

import net.galvivik.helper.main.MainModule
import org.koin.core.module.Module
import org.koin.dsl.module

object ProviderModule {
    val module: Module = module {
        includes(MainModule.module)
        includes(files.FilesModule.module)
    }
}
