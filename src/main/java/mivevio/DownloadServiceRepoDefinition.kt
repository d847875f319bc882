package mivevio

import storage.FileRegistry
import net.galvivik.helper.lib.downloads.service.DownloadServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 *  download service repo
 */
internal object DownloadServiceRepoDefinition : (Scope, ParametersHolder) -> DownloadServiceRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadServiceRepository {
        // Uses the fc.d_2 single built by FetchDefinition, so the repository shares its namespace
        // and download database.
        val fetch = scope.get<fc.d_2>()
        val fileRegistry: FileRegistry = scope.get()

        return DownloadServiceRepository(fetch, fileRegistry, scope.get())
    }
}
