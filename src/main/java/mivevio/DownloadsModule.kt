package mivevio

import org.koin.core.module.Module
import org.koin.dsl.module

// Each definition is registered as a single
val DownloadsModule: Module = module {
    // All four are bound to the root scope with no qualifier, so each type has a single definition
    // here.
    single(definition = DatabaseDefinition)
    single(definition = FetchDefinition)
    single(definition = DownloadServiceDefinition)
    // DownloadService depends on this repository but is listed first; its lookup runs only when
    // its definition is invoked.
    single(definition = DownloadServiceRepoDefinition)
}
