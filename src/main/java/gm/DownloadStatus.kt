package gm

import net.galvivik.helper.lib.downloads.service.DownloadService

enum class DownloadStatus(val code: Int) {
    FAILED(-1), PENDING(1), PAUSED(2), RUNNING(3), COMPLETED(4);

    companion object {
        /** The status of a download as the downloads database stores it. */
        fun of(stored: String) = when (stored) {
            DownloadService.RUNNING -> RUNNING
            DownloadService.PAUSED -> PAUSED
            DownloadService.ERROR -> FAILED
            DownloadService.COMPLETE -> COMPLETED
            else -> PENDING
        }
    }
}
