package mivevio

import analytics.Analytics
import androidx.activity.m_2
import net.galvivik.helper.lib.downloads.database.Database
import net.galvivik.helper.lib.downloads.service.DownloadService
import net.galvivik.helper.lib.downloads.service.DownloadServiceRepository

/**
 * Download service
 */
internal object DownloadServiceDefinition : (oo.d_2, lo.a_2) -> DownloadService {
    override fun invoke(scope: oo.d_2, parameters: lo.a_2): DownloadService {
        // The service shares the Database and repository singles of DownloadsModule; Analytics is
        // resolved from the scope at creation.
        val db = m_2.b(scope, "\$this\$single", parameters, "it", Database::class.java, null, null) as Database
        val repo: DownloadServiceRepository = scope.a(null, DownloadServiceRepository::class, null)
        val analytics: Analytics = scope.a(null, Analytics::class, null)
        return DownloadService(db, repo, analytics)
    }
}
