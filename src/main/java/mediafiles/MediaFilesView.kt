/*
 * Defines the calls a media presenter makes on its screen; the Moxy strategy on each call decides
 * what a re-attached view receives. AddToEndSingle keeps only the latest call of that method,
 * AddToEnd keeps every call in order, and OneExecution runs once without being replayed.
 */
package mediafiles

import android.os.Bundle

import androidx.annotation.StringRes

import toolbar.ToolbarData

import dm.Sorting

import gm.DownloadStatus

import ml.LayoutType

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MediaFilesView : MvpView {

    @AddToEndSingle
    fun setConverterVisible(visible: Boolean)

    /**
     * AddToEnd makes a re-attached view receive every showItems call, oldest first.
     */
    @AddToEnd
    fun showItems(fileItems: List<Any>, downloadItems: List<Any>)

    /**
     * Only the newest updateItem is kept, so an earlier update to another position is not
     * replayed.
     */
    @AddToEndSingle
    fun updateItem(position: Int, item: Any)

    @AddToEndSingle
    fun setToolbarData(toolbarData: ToolbarData)

    /**
     * Dialog and message calls use OneExecution, so a dialog does not reopen when the view is
     * re-created.
     */
    @OneExecution
    fun showDeleteDialog(requestKey: String, paths: List<String>)

    @AddToEndSingle
    fun showSortDialog(currentlySelectedOption: Sorting.Option)

    @AddToEndSingle
    fun setActionsVisible(
        visible: Boolean,
        hasEditedItems: Boolean
    )

    @OneExecution
    fun showStatusDialog(id: Long, status: DownloadStatus)

    @OneExecution
    fun showRenameDialog(path: String, position: Int)

    @OneExecution
    fun showMessage(@StringRes messageRes: Int)

    @AddToEndSingle
    fun setLayoutType(layoutType: LayoutType)

    /**
     * The callback receives the chosen string and an optional bundle.
     */
    @OneExecution
    fun showSelectionDialog(
        files: Set<String>,
        callback: (String, Bundle?) -> Unit
    )

    @OneExecution
    fun showFileInfoDialog(
        name: String,
        path: String,
        extension: String,
        height: Int,
        width: Int
    )

    @OneExecution
    fun showError(message: String)

    @AddToEndSingle
    fun setTitleRes(@StringRes titleRes: Int)

    @AddToEndSingle
    fun setHeaders(downloadHeader: List<Any>, filesHeader: List<Any>)

    @AddToEndSingle
    fun setProgressVisible(visible: Boolean)

    @AddToEndSingle
    fun setEmptyVisible(visible: Boolean)

    @OneExecution
    fun showMoveDialog(paths: List<String>)

    @OneExecution
    fun showShareDialog(
        requestKey: String,
        paths: List<String>
    )

    @OneExecution
    fun showCreateFolder(path: String)
}
