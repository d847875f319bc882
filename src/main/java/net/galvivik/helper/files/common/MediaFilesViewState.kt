/*
 * Moxy view state for the media tabs. Each view method hands command() a command named after
 * itself, together with a Moxy strategy. The strategy decides what a view that reattaches gets
 * again: AddToEndSingle keeps only the latest call of that name, AddToEnd keeps every call, and
 * OneExecution runs a call once and drops it.
 */
package net.galvivik.helper.files.common

import android.os.Bundle
import base.BaseViewState
import dm.Sorting
import gm.DownloadStatus
import mediafiles.MediaFilesView
import ml.LayoutType
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import toolbar.ToolbarData

/**
 * Open and generic, so a narrower view type can reuse the same commands.
 */
open class MediaFilesViewState<V : MediaFilesView> : BaseViewState<V>(), MediaFilesView {
    override fun setConverterVisible(visible: Boolean) = command("setConverterVisible", AddToEndSingleStrategy::class) { it.setConverterVisible(visible) }
    /**
     * AddToEnd keeps each showItems call, so a view that reattaches has every list replayed in
     * order and ends on the last one.
     */
    override fun showItems(fileItems: List<Any>, downloadItems: List<Any>) =
        command("showItems", AddToEndStrategy::class) { it.showItems(fileItems, downloadItems) }
    /**
     * Only the latest in-place row update is kept for replay.
     */
    override fun updateItem(position: Int, item: Any) = command("updateItem", AddToEndSingleStrategy::class) { it.updateItem(position, item) }
    override fun setToolbarData(toolbarData: ToolbarData) = command("setToolbarData", AddToEndSingleStrategy::class) { it.setToolbarData(toolbarData) }
    /**
     * Dialogs use OneExecution, so a recreated view does not show them again.
     */
    override fun showDeleteDialog(requestKey: String, paths: List<String>) =
        command("showDeleteDialog", OneExecutionStateStrategy::class) { it.showDeleteDialog(requestKey, paths) }
    /**
     * Unlike the other dialogs, the sort dialog is AddToEndSingle and is shown again to a view
     * that reattaches.
     */
    override fun showSortDialog(currentlySelectedOption: Sorting.Option) =
        command("showSortDialog", AddToEndSingleStrategy::class) { it.showSortDialog(currentlySelectedOption) }
    override fun setActionsVisible(visible: Boolean, hasEditedItems: Boolean) =
        command("setActionsVisible", AddToEndSingleStrategy::class) { it.setActionsVisible(visible, hasEditedItems) }
    override fun showStatusDialog(id: Long, status: DownloadStatus) =
        command("showStatusDialog", OneExecutionStateStrategy::class) { it.showStatusDialog(id, status) }
    override fun showRenameDialog(path: String, position: Int) =
        command("showRenameDialog", OneExecutionStateStrategy::class) { it.showRenameDialog(path, position) }
    override fun showMessage(messageRes: Int) = command("showMessage", OneExecutionStateStrategy::class) { it.showMessage(messageRes) }
    override fun setLayoutType(layoutType: LayoutType) = command("setLayoutType", AddToEndSingleStrategy::class) { it.setLayoutType(layoutType) }
    /**
     * The callback is held inside the command until the command runs.
     */
    override fun showSelectionDialog(files: Set<String>, callback: (String, Bundle?) -> Unit) =
        command("showSelectionDialog", OneExecutionStateStrategy::class) { it.showSelectionDialog(files, callback) }
    override fun showFileInfoDialog(name: String, path: String, extension: String, height: Int, width: Int) =
        command("showFileInfoDialog", OneExecutionStateStrategy::class) { it.showFileInfoDialog(name, path, extension, height, width) }
    override fun showError(message: String) = command("showError", OneExecutionStateStrategy::class) { it.showError(message) }
    /**
     * Titles and headers are state, so only the last one is replayed.
     */
    override fun setTitleRes(titleRes: Int) = command("setTitleRes", AddToEndSingleStrategy::class) { it.setTitleRes(titleRes) }
    override fun setHeaders(downloadHeader: List<Any>, filesHeader: List<Any>) =
        command("setHeaders", AddToEndSingleStrategy::class) { it.setHeaders(downloadHeader, filesHeader) }
    /**
     * The progress and empty flags replay only their last value.
     */
    override fun setProgressVisible(visible: Boolean) = command("setProgressVisible", AddToEndSingleStrategy::class) { it.setProgressVisible(visible) }
    override fun setEmptyVisible(visible: Boolean) = command("setEmptyVisible", AddToEndSingleStrategy::class) { it.setEmptyVisible(visible) }
    override fun showShareDialog(requestKey: String, paths: List<String>) =
        command("showShareDialog", OneExecutionStateStrategy::class) { it.showShareDialog(requestKey, paths) }
    override fun showMoveDialog(paths: List<String>) = command("showMoveDialog", OneExecutionStateStrategy::class) { it.showMoveDialog(paths) }
    override fun showCreateFolder(path: String) = command("showCreateFolder", OneExecutionStateStrategy::class) { it.showCreateFolder(path) }
}

/**
 * Gives BaseMediaPresenter this view state over MediaFilesView.
 */
class `BaseMediaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MediaFilesViewState<MediaFilesView>()
}
