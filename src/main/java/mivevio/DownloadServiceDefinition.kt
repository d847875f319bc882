/*
 * Assembles the DownloadService from the Database, the DownloadServiceRepository and Analytics,
 * each resolved from the same Koin scope.
 */
package mivevio

import analytics.Analytics
import net.galvivik.helper.lib.downloads.database.Database
import net.galvivik.helper.lib.downloads.service.DownloadService
import net.galvivik.helper.lib.downloads.service.DownloadServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Download service
 */
internal object DownloadServiceDefinition : (Scope, ParametersHolder) -> DownloadService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadService {
        // Because DownloadsModule registers the Database as a single, this lookup runs
        // DatabaseDefinition only the first time and then reuses that instance.
        val db = scope.get<Database>()
        val repo: DownloadServiceRepository = scope.get()
        val analytics: Analytics = scope.get()
        return DownloadService(db, repo, analytics)
    }
}
