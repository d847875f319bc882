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
        // Uses the fc.Fetch single built by FetchDefinition, so the repository shares its namespace
        // and download database.
        val fetch = scope.get<fc.Fetch>()
        val fileRegistry: FileRegistry = scope.get()

        return DownloadServiceRepository(fetch, fileRegistry, scope.get())
    }
}
