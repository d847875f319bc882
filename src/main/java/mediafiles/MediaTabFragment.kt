/*
 * Answers the MediaFilesFragment view calls: list items go through a MediaItemPresenter, the
 * convert button and progress row follow visibility flags, messages and errors become short
 * toasts, and the sort, create-folder and share choices open as dialogs on the child fragment
 * manager.
 */
package mediafiles

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import app.files.moveto.CreateFolderDialogFragment
import dm.Sorting
import gh.ContentAdapter
import presenters.MediaItemPresenter
import sort.SortDialog

/** The view calls that every tab answers alike; the tabs differ in their presenter. */
abstract class MediaTabFragment : MediaFilesFragment() {
    /**
     * A null item or a non-Bundle second value throws at the !! or the cast.
     */
    override fun createContentAdapter(itemClick: (Any, Bundle) -> Unit) = ContentAdapter(MediaItemPresenter { item, bundle -> itemClick(item!!, bundle as Bundle) })
    override fun setConverterVisible(visible: Boolean) { binding.btnConvert.isVisible = visible }
    override fun setProgressVisible(visible: Boolean) { binding.llConverterProgress.isVisible = visible }
    override fun showSortDialog(currentlySelectedOption: Sorting.Option) = SortDialog().show(childFragmentManager, null)
    /**
     * Action visibility maps onto the convert button alone.
     */
    override fun setActionsVisible(visible: Boolean, hasEditedItems: Boolean) = setConverterVisible(visible)
    override fun showMessage(messageRes: Int) = Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    override fun showError(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    override fun showCreateFolder(path: String) = CreateFolderDialogFragment.newInstance(path, KEY_FOLDER_CREATED).show(childFragmentManager, null)
    /**
     * Opens the share dialog with the set turned into a list.
     */
    override fun showSelectionDialog(files: Set<String>, callback: (String, Bundle?) -> Unit) = showShareDialog("", files.toList())

    companion object {
        // The create-folder dialog answers under this request key, so any result listener must use
        // the same string.
        const val KEY_FOLDER_CREATED = "request_key_files_folder_created"
    }
}
