/*
 * Lists one folder at a time under a fixed root through the file-system gateway, on top of the
 * shared media-tab presenter. The folder flow and a refresh counter drive load(). Opening a folder
 * or going up changes the folder and redraws the toolbar. Downloads are switched off, so every row
 * falls in the files section.
 */
package net.galvivik.helper.files.children.allfiles

import android.content.Context
import app.files.FileItem
import app.util.FileUtils
import filesystem.FileSystemGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import ml.LayoutSettings
import model.FileModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import navigation.Navigator
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.MediaFilesViewState
import toolbar.ToolbarData
import com.example.savefromNew.R

/** All files: the folders under a root; a folder opens in place and back returns to its parent. */
open class BaseFilesPresenter(
    context: Context,
    fileModel: FileModel,
    navigator: Lazy<Navigator>,
    layoutSettings: LayoutSettings,
    private val gateway: FileSystemGateway,
    private val root: String,
    tabPosition: Int = 0,
) : BaseMediaPresenter(context, fileModel, navigator, layoutSettings, null, tabPosition) {
    /**
     * The folder shown now, starting at the root; each new value lists that folder again.
     */
    val folder = MutableStateFlow(root)
    /**
     * Bumped to list the same folder again, because setting folder to its current value would not
     * emit: a state flow skips equal values.
     */
    private val listed = MutableStateFlow(0)

    override fun load(): Flow<List<FileItem>> = combine(folder, listed) { path, _ -> gateway.list(path) }

    override fun onMenuItemClick(id: Int) = if (id == R.id.action_new_folder) viewState.showCreateFolder(folder.value) else super.onMenuItemClick(id)

    /** A folder was made in the one shown: it is listed again. */
    fun onFolderCreated() {
        listed.value++
    }

    override fun isDownload(file: FileItem) = false

    override fun downloads() = flowOf(emptyList<DownloadEntity>())

    override fun open(file: FileItem) {
        if (!FileUtils.isFolder(file.extension)) return super.open(file)
        folder.value = file.path
        showToolbar()
    }

    fun goUp(): Boolean {
        if (folder.value == root) return false
        // Drops the last segment, so /r/a/b becomes /r/a; the root check above stops it at the
        // root.
        folder.value = folder.value.substringBeforeLast('/')
        showToolbar()
        return true
    }

    private fun showToolbar() = viewState.setToolbarData(toolbarData())

    /**
     * With a selection, the base selection toolbar gains the move action. Otherwise the root is
     * titled as the files tab with no back icon, while a subfolder gets its own title and a back
     * icon. Only tab 0 offers a new folder.
     */
    override fun toolbarData() = if (selectionState.isNotEmpty()) super.toolbarData().run { copy(visibleItems = visibleItems + R.id.action_move_to) } else ToolbarData(
        title = if (folder.value == root) context.getString(R.string.navigation_files) else FileUtils.folderTitle(context, folder.value),
        navigationIcon = if (folder.value == root) null else R.drawable.ic_back,
        visibleItems = listOfNotNull(R.id.action_sort, R.id.action_display_type, R.id.action_new_folder.takeIf { tabPosition == 0 }),
        position = tabPosition,
    )
}

class `BaseFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MediaFilesViewState()
}
