/*
 * Lets the user walk the device's folders from the storage root and pick one, either as the target
 * of a move or as the new download folder. A stack holds the folders opened so far. Selecting a
 * folder pushes it and lists its subfolders, back pops, and the move button runs a three-step flow
 * that works on the stack.
 */
package net.galvivik.helper.files.children.allfiles.moveto

import android.content.Context
import android.os.Bundle
import android.os.Environment
import app.files.moveto.ConfirmMoveAction
import app.files.moveto.FileMoveToView
import app.files.moveto.FolderViewObject
import app.files.moveto.MoveDoneNotifier
import app.files.moveto.MoveFilesCoroutine
import app.files.moveto.MoveRepository
import com.example.savefromNew.R
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.File

class FileMoveToPresenter(
    val context: Context,
    val moveRepository: MoveRepository,
    args: Bundle
) : MvpPresenter<FileMoveToView>() {

    val pendingPaths: List<String> = args.getStringArrayList("argument_paths").orEmpty()

    /** In the change-download-path form the chosen folder is saved as the download folder. */
    val isChangeDownloadPath = args.getBoolean("argument_is_change_download_path")

    /**
     * Folders opened, root first; the last one is shown, and currentFolder copies it.
     */
    val folderStack = ArrayDeque<String>()

    @JvmField
    var currentFolder = ""

    var createdFolder = ""

    override fun onFirstViewAttach() {
        viewState.setButtonText(if (isChangeDownloadPath) R.string.files_select_folder else R.string.files_move_here)
        selectFolder(Environment.getExternalStorageDirectory().path)
    }

    fun updateSelection() {
        currentFolder = folderStack.last()
    }

    fun selectFolder(path: String) {
        // The folder is not pushed again when it is already on top, as after onBackClick, so one
        // back press is enough for each folder.
        if (folderStack.lastOrNull() != path) folderStack.addLast(path)
        updateSelection()
        val title = context.getString(if (isChangeDownloadPath) R.string.files_select_folder else R.string.files_move_to)
        viewState.setTitles(title, path)
        // An unreadable folder gives null from listFiles and so an empty list; subfolders are
        // sorted by lowercase name.
        val folders = File(path).listFiles().orEmpty().filter { it.isDirectory }.sortedBy { it.name.lowercase() }
        viewState.showItems(-1, folders.map { FolderViewObject(it.name, it.path, "folder", it.lastModified()) }, true)
    }

    fun onMoveHereClick() {
        // The move, confirm and notify steps run one after another, each given this presenter and
        // the stack, in the presenter's scope so they stop when it is destroyed.
        flow(MoveFilesCoroutine(this, folderStack, null))
            .flatMapConcat(ConfirmMoveAction(this, folderStack))
            .onEach(MoveDoneNotifier(this, folderStack))
            .launchIn(presenterScope)
    }

    fun onBackClick() {
        if (folderStack.size > 1) {
            folderStack.removeLast()
            selectFolder(folderStack.last())
        } else {
            viewState.closeScreen()
        }
    }
}
