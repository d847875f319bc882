package mivevio

import androidx.activity.m_2
import storage.FileRegistry
import net.galvivik.helper.lib.downloads.service.DownloadServiceRepository

/*
 *  download service repo
 */
internal object DownloadServiceRepoDefinition : (oo.d_2, lo.a_2) -> DownloadServiceRepository {
    override fun invoke(scope: oo.d_2, parameters: lo.a_2): DownloadServiceRepository {
        // Uses the fc.d_2 single built by FetchDefinition, so the repository shares its namespace
        // and download database.
        val fetch = m_2.b(scope, "\$this\$single", parameters, "it", fc.d_2::class.java, null, null) as fc.d_2
        val fileRegistry: FileRegistry = scope.a(null, FileRegistry::class, null)

        return DownloadServiceRepository(fetch, fileRegistry)
    }
}
