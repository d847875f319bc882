/*
 * Drives the delete dialog: the paths to delete and a request key come from the arguments, the
 * file names are shown on first attach, and a click runs the delete use case.
 */
package net.galvivik.helper.feature.delete

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import app.files.FileStore
import app.util.FileUtils
import delete.DeleteFileView
import delete.DeleteFilesUseCase
import delete.clickDelete
import delete.clickDeleteError
import delete.clickDeleteLoading
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope

class DeleteFilePresenter(
    val context: Context,
    val analytics: Analytics,
    args: Bundle,
    val fileStore: FileStore,
    private val deleteFiles: DeleteFilesUseCase
) : MvpPresenter<DeleteFileView>() {

    /**
     * A missing key becomes an empty string and a missing list becomes an empty list, so neither
     * value is ever null.
     */
    val requestKey: String = args.getString("argument_request_key").orEmpty()

    val paths: List<String> = args.getStringArrayList("argument_file_path").orEmpty()

    override fun onFirstViewAttach() {
        // Names are joined with the default separator, for example "a.mp4, b.jpg".
        viewState.showFileName(paths.joinToString { FileUtils.getFileName(it) })
    }

    fun onDeleteClick() {
        // onStart runs the loading handler before the first result and onEach handles every
        // result. catch sends any failure from the use case or those handlers to the error
        // handler, which ends the flow. All of it runs in presenterScope.
        deleteFiles(paths)
            .onStart { clickDeleteLoading() }
            .onEach { clickDelete(it) }
            .catch { clickDeleteError() }
            .launchIn(presenterScope)
    }
}
