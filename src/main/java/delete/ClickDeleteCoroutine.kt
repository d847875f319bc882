/*
 * Finishes a delete attempt from its outcome. On failure it shows an error and closes. On success
 * it may send the deleted paths back, may narrow the store's item state, logs an analytics event,
 * ends loading and closes.
 */
package delete

import app.util.FileUtils
import net.galvivik.helper.feature.delete.DeleteFilePresenter

internal suspend fun DeleteFilePresenter.clickDelete(isDeleted: Boolean) {
    if (!isDeleted) {
        viewState.showDeleteError()
        viewState.dismissView()
        return
    }

    // An empty request key means no result is sent.
    val shouldSendResult = requestKey.isNotEmpty()
    if (shouldSendResult) {
        viewState.sendDeletedResult(requestKey, paths)
    }

    val files = fileStore.files
    val fileExtension = files.firstOrNull()?.extension.orEmpty()
    // Only the first file's extension decides. For example, files a.mp3 and b.txt count as a
    // player track.
    val isPlayerTrack = files.isNotEmpty() &&
            (FileUtils.isAudio(fileExtension) || FileUtils.isVideo(fileExtension))
    if (isPlayerTrack) {
        // Keeps only the store files whose path is among the deleted paths.
        fileStore.itemState.value = files.filter { it.path in paths }
    }

    // The event holds the names as one List.toString value, such as "[a, b]".
    val fileNames = paths.map { FileUtils.getFileName(it) }
    analytics.logEvent(
        event = "files_delete",
        params = mapOf("file_format" to fileNames.toString())
    )

    viewState.showLoading(false)
    viewState.dismissView()
}
