/*
 * Builds a media tab's rows from two sources: the sorted files, paired with the current download
 * folder, and the downloads still in progress. Each source stores its latest value and calls
 * showFiles. showFiles splits the files between the downloads and files sections and puts
 * unfinished downloads first. Clicks open, select or rename a file. Selection is a set of paths
 * that switches the toolbar and the menu actions. Subclasses replace load, downloads, isDownload,
 * open and toolbarData.
 */
package net.galvivik.helper.files.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.files.FileItem
import app.mediaobserver.FileSource
import app.util.FileUtils
import com.example.savefromNew.R
import gh.MediaItem
import gm.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mediafiles.MediaFilesView
import ml.LayoutSettings
import model.FileModel
import moxy.MvpPresenter
import moxy.presenterScope
import navigation.Navigator
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import java.io.File
import toolbar.ToolbarData

/** One media tab: the files of its type in two sections (the app's downloads, then the rest); null type = documents. */
open class BaseMediaPresenter(
    val context: Context,
    protected val fileModel: FileModel,
    private val navigator: Lazy<Navigator>,
    private val layoutSettings: LayoutSettings,
    private val type: FileSource.MediaType?,
    val tabPosition: Int,
) : MvpPresenter<MediaFilesView>() {
    /**
     * Paths of the selected files in the order they were picked, which the share, delete and move
     * dialogs receive; a non-empty set means select mode.
     */
    val selectionState = linkedSetOf<String>()
    private var files = emptyList<FileItem>()
    private var downloads = emptyList<DownloadEntity>()
    /**
     * The file whose rename dialog was opened last; onRenamed replaces it.
     */
    private var renaming: FileItem? = null
    private var downloadFolder = ""

    override fun onFirstViewAttach() {
        layoutSettings.layoutType.onEach(viewState::setLayoutType).launchIn(presenterScope)
        viewState.setTitleRes(R.string.files_empty)
        viewState.setHeaders(listOf(context.getString(R.string.files_section_downloads)), listOf(context.getString(R.string.files_section_files)))
        // The files and the folder that makes their downloads section arrive together, so rows are never split by a stale folder.
        fileModel.sorted(load()).combine(fileModel.downloadFolder()) { files, folder ->
            this.files = files
            downloadFolder = folder
            showFiles()
        }.launchIn(presenterScope)
        downloads().onEach {
            downloads = it
            showFiles()
        }.launchIn(presenterScope)
    }

    /** The downloads not done yet, shown with their status first in the downloads section. */
    protected open fun downloads(): Flow<List<DownloadEntity>> = fileModel.downloads(type)

    protected open fun load(): Flow<List<FileItem>> = type?.let(fileModel::media) ?: fileModel.documents()

    protected open fun isDownload(file: FileItem) = fileModel.isDownloaded(file, downloadFolder)

    protected fun showFiles() {
        // Each row records whether its path is selected. Files counted as downloads go to the
        // downloads section and the rest to files, both keeping the sorted order.
        val (downloads, others) = files.map { MediaItem(it, it.path in selectionState) }.partition { isDownload(it.file) }
        // A download in progress has no real file yet, so its row is built from the entity with
        // size 0. It is never selected and carries the entity, which makes a click on it show the
        // status.
        val unfinished = this.downloads.map { MediaItem(FileItem(FileUtils.getFileName(it.filePath), it.filePath, it.extension, 0L), false, it) }
        // Files section first, then the downloads section, with unfinished downloads above
        // finished ones.
        viewState.showItems(others, unfinished + downloads)
        viewState.setEmptyVisible(files.isEmpty() && this.downloads.isEmpty())
    }

    fun onItemClick(item: Any, bundle: Bundle) {
        val file = (item as MediaItem).file
        // A download row only shows its status, even in select mode.
        item.download?.let { return viewState.showStatusDialog(it.id, DownloadStatus.of(it.status)) }
        // In select mode any click toggles, whatever its type.
        if (bundle.getInt(KEY_CLICK_TYPE) == LONG_CLICK || selectionState.isNotEmpty()) {
            // remove returns false when the path was not there, so this line toggles the path.
            if (!selectionState.remove(file.path)) selectionState.add(file.path)
            onSelectionChanged()
        } else if (bundle.getInt(KEY_CLICK_TYPE) == MORE_CLICK) {
            renaming = file
            viewState.showRenameDialog(file.path, bundle.getInt("bundle_key_position"))
        } else {
            open(file)
        }
    }

    /** The renamed file keeps its row: a row of the files section is updated in place. */
    fun onRenamed(position: Int, path: String) {
        val old = renaming ?: return
        val renamed = old.copy(name = FileUtils.getFileName(path), path = path)
        files = files.map { if (it == old) renamed else it }
        // A file now counted as a download may change section, so everything is redrawn; otherwise
        // the row at position is replaced, unselected.
        if (isDownload(renamed)) showFiles() else viewState.updateItem(position, MediaItem(renamed, false))
    }

    protected open fun open(file: FileItem) =
        context.startActivity(navigator.value.openMediaIntent(file.path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    protected open fun onSelectionChanged() {
        showFiles()
        viewState.setToolbarData(toolbarData())
    }

    protected open fun toolbarData() = if (selectionState.isEmpty()) {
        ToolbarData(context.getString(R.string.navigation_files), null, listOf(R.id.action_sort, R.id.action_display_type), tabPosition)
    } else {
        ToolbarData(
            context.resources.getQuantityString(R.plurals.app_files, selectionState.size, selectionState.size), null,
            listOf(R.id.action_share, R.id.action_delete, R.id.action_select_all, R.id.action_unselect_all), tabPosition,
        )
    }

    open fun onMenuItemClick(id: Int) = when (id) {
        R.id.action_share -> viewState.showShareDialog(KEY_SHARE, selectionState.toList())
        R.id.action_delete -> viewState.showDeleteDialog(KEY_DELETE, selectionState.toList())
        R.id.action_move_to -> viewState.showMoveDialog(selectionState.toList())
        // Adds every loaded file but not the unfinished downloads, then redraws.
        R.id.action_select_all -> selectionState.addAll(files.map { it.path }).let { onSelectionChanged() }
        R.id.action_unselect_all -> onBackPressed()
        else -> Unit
    }

    fun onFilesChanged() {
        // Drops rows whose file is gone after a delete or move, then leaves select mode, which
        // also redraws.
        files = files.filter { File(it.path).exists() }
        onBackPressed()
    }

    fun onBackPressed() {
        selectionState.clear()
        onSelectionChanged()
    }

    companion object {
        const val KEY_CLICK_TYPE = "bundle_key_click_type"
        /**
         * Bundle.getInt gives 0 when the key is missing, the same value as MORE_CLICK, so such a
         * click opens the rename dialog.
         */
        const val LONG_CLICK = 13
        const val MORE_CLICK = 0
        const val KEY_RENAME = "request_key_files_rename"
        const val KEY_SHARE = "request_key_files_share"
        const val KEY_DELETE = "request_key_files_delete"
        /** What each form sends a tab, by its position, when it is chosen: leave select mode. */
        val KEYS_DISABLE_SELECT_MODE = listOf(
            "request_key_disable_select_mode_all_files", "request_key_video_disable_select_mode", "request_key_audio_disable_select_mode",
            "request_key_images_disable_select_mode", "request_key_disable_select_mode_documents", "request_key_disable_select_mode_downloads",
        )
    }
}
