package downloads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import net.galvivik.helper.lib.downloads.service.DownloadService

/** Starts the download of each address; emits the id of its `downloads` row. */
class DownloadsRepository(private val service: DownloadService) {
    fun download(urls: List<String>): Flow<Long> = urls.asFlow().map { service.download(it) }
}
