/*
 * Suspend functions that act on a download menu presenter's shared state: status, downloadId,
 * downloadService and viewState. Resume, pause and retry each check presenter.status, update it,
 * call the service, then cancel the calling coroutine; the cancel action acts on any entity not
 * yet cancelled and closes the view.
 */
package downloads.view

import net.galvivik.helper.feature.files.children.downloads.menu.DownloadsMenuPresenter
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import net.galvivik.helper.lib.downloads.service.DownloadService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext

/** Resumes a paused download once; the menu then shows it running (status code 2). Each action stops watching once it has acted. */
class ResumeAction(private val presenter: DownloadsMenuPresenter) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(running: Boolean) {
        // The decision rests on presenter.status rather than on the passed value; only PAUSED
        // leads to a resume.
        if (presenter.status == DownloadsMenuPresenter.PAUSED) {
            presenter.status = DownloadsMenuPresenter.RUNNING
            presenter.downloadService.resume(presenter.downloadId)
            // Cancellation is cooperative: invoke still returns normally, and the coroutine stops
            // at its next suspension point.
            currentCoroutineContext().cancel()
        }
    }
}

class PauseAction(private val presenter: DownloadsMenuPresenter) :
    suspend (String?) -> Unit {
    override suspend fun invoke(status: String?) {
        if (presenter.status == DownloadsMenuPresenter.RUNNING) {
            presenter.status = DownloadsMenuPresenter.PAUSED
            presenter.downloadService.pause(presenter.downloadId)
            currentCoroutineContext().cancel()
        }
    }
}

class RetryAction(private val presenter: DownloadsMenuPresenter) :
    suspend (String?) -> Unit {
    override suspend fun invoke(status: String?) {
        if (presenter.status == DownloadsMenuPresenter.FAILED) {
            presenter.status = DownloadsMenuPresenter.RUNNING
            presenter.downloadService.retry(presenter.downloadId)
            currentCoroutineContext().cancel()
        }
    }
}

class CancelAction(private val presenter: DownloadsMenuPresenter) :
    suspend (DownloadEntity?) -> Unit {
    override suspend fun invoke(download: DownloadEntity?) {
        // A null or already cancelled download is ignored; this action leaves its coroutine
        // running.
        if (download != null && download.status != DownloadService.CANCELLED) {
            presenter.downloadService.cancel(presenter.downloadId)
            presenter.viewState.exit()
        }
    }
}
