package modules

import org.koin.core.module.Module
import org.koin.dsl.module

object ProviderModule {
    val module: Module = module {
        includes(files.FilesModule.module)
    }
}
