package net.galvivik.helper.feature.files.children.downloads.menu

import android.os.Bundle
import downloads.view.DownloadVisibilityView
import moxy.MvpPresenter
import net.galvivik.helper.lib.downloads.service.DownloadService

/** The menu of one download in the lists: its id and status code (-1 failed, 2 paused, 3 running, as DownloadMenuClickListener reads it) come as arguments. */
class DownloadsMenuPresenter(
    @JvmField val downloadService: DownloadService,
    args: Bundle
) : MvpPresenter<DownloadVisibilityView>() {

    @JvmField
    val downloadId = args.getLong("argument_id")

    @JvmField
    var status = args.getInt("argument_status")

    override fun onFirstViewAttach() = when (status) {
        RUNNING -> viewState.setVisibleRunning()
        PAUSED -> viewState.setVisiblePause()
        FAILED -> viewState.setVisibleError()
        else -> viewState.setVisiblePending()
    }

    companion object {
        const val FAILED = -1
        const val PAUSED = 2
        const val RUNNING = 3
    }
}
