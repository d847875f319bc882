/*
 * Shows a folder picker for moving the files passed in as paths, with a Moxy presenter from Koin
 * driving the screen through the FileMoveToView callbacks. Tapping a folder pushes its path onto
 * the presenter's folderStack before the presenter is told to select it. A child create-folder
 * dialog returns its path through a fragment result, which MoveToFolderCreatedListener hands back
 * to the presenter. The new location is published to the parent as a fragment result before the
 * presenter closes the dialog.
 */
package app.files.moveto

import app.bridge.MultiCallbackAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.FileItem
import app.results.FragmentResults
import app.util.FileUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.databinding.DialogFileMoveToBinding
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import org.koin.android.ext.android.getKoin

class FileMoveToDialogFragment : MvpAppCompatDialogFragment(), FileMoveToView {

    companion object {
        /**
         * paths is copied into an ArrayList before it goes into the arguments Bundle, together
         * with the flag that chooses between changing the download path and moving files.
         */
        fun newInstance(
            paths: List<String>,
            changeDownloadPath: Boolean
        ): FileMoveToDialogFragment {
            return FileMoveToDialogFragment().apply {
                arguments = bundleOf(
                    "argument_paths" to ArrayList(paths),
                    "argument_is_change_download_path" to changeDownloadPath
                )
            }
        }
    }

    private val binding: DialogFileMoveToBinding by viewBinding(DialogFileMoveToBinding::bind)

    /**
     * Koin builds the presenter with parameters from FragmentArgsProvider; it is public so
     * MoveToFolderCreatedListener can reach it.
     */
    val presenter: FileMoveToPresenter by moxyPresenter {
        getKoin().get(null, FragmentArgsProvider(this))
    }

    /**
     * Stays null until onViewCreated, so showItems calls made earlier leave the list untouched.
     */
    private var adapter: FileMoveToAdapter? = null

    /**
     * The toolbar listeners are attached again on every call, replacing the earlier ones.
     */
    override fun setTitles(title: String, subtitle: String) {
        with(binding.toolbar) {
            setTitle(title)
            setSubtitle(subtitle)
            setOnMenuItemClickListener(
                MultiCallbackAdapter(this@FileMoveToDialogFragment, 7)
            )
            setNavigationOnClickListener(
                ViewClickListener(this@FileMoveToDialogFragment, 1)
            )
        }
    }

    override fun setButtonText(buttonTextId: Int) {
        binding.btnMoveHere.setText(buttonTextId)
    }

    /**
     * A new layout manager is set on every call, either a list or a two-column grid; it is only
     * skipped when the fragment has no context. With updatedFilePosition 5, only item 5 is redrawn
     * and the list scrolls to position 4; a negative position redraws everything.
     */
    override fun showItems(updatedFilePosition: Int, items: List<DisplayedViewObject>, isList: Boolean) {

        context?.let {
            binding.rvMoveTo.layoutManager = if (isList) {
                LinearLayoutManager(it)
            } else {
                GridLayoutManager(it, 2)
            }
        }

        adapter?.run {
            submitItems(items)
            if (updatedFilePosition >= 0) {
                notifyItemChanged(updatedFilePosition)
                with(binding.rvMoveTo) {
                    scrollToPosition(updatedFilePosition - 1)
                }
            } else {
                notifyDataSetChanged()
            }
        }
    }

    override fun closeScreen() {
        dismiss()
    }

    /**
     * The listener for the file-moved key is removed before the new path is sent under the
     * download-path key.
     */
    override fun notifyPathMoved(path: String) {
        clearFragmentResultListener("request_key_file_moved_all_files")
        setFragmentResult(
            "request_key_download_path_changed", bundleOf(
                "result_key_download_path" to path
            )
        )
    }

    override fun showMoveError() {
        Toast.makeText(context, R.string.files_move_error, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * The request key matches the one registered in onViewCreated, so the new folder's path comes
     * back to MoveToFolderCreatedListener.
     */
    override fun showCreateFolder(path: String) {
        CreateFolderDialogFragment.newInstance(
            path,
            "request_key_move_to_folder_created"
        ).show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so it opens with no title and the app
        // theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_file_move_to, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A new adapter is made each time the view is created, because the old one belonged to the
        // previous view.
        adapter = FileMoveToAdapter(ItemClickListener(presenter))

        with(binding.rvMoveTo) {
            adapter = this@FileMoveToDialogFragment.adapter
            setHasFixedSize(true)
        }

        FragmentResults.fragmentListener(this) {
            requestKey("request_key_move_to_folder_created")
            onResult = MoveToFolderCreatedListener(this@FileMoveToDialogFragment)
        }

        binding.btnMoveHere.setOnClickListener(
            ViewClickListener(
                this,
                0
            )
        )
    }

    /**
     * Turns a tapped folder or video into a FileItem, and any other type throws. Only items with a
     * supported extension and a non-empty path go onto folderStack, followed by updateSelection
     * and then selectFolder.
     */
    private class ItemClickListener(
        private val presenter: FileMoveToPresenter
    ) : (Any, Bundle) -> Unit {
        override fun invoke(item: Any, bundle: Bundle) {
            val fileItem: FileItem = when (item) {
                is FolderViewObject -> FileItem(item.name, item.path, item.extension, item.date)
                is VideoViewObject -> FileItem(item.name, item.path, item.extension, item.date)
                else -> error("Unknown viewObject")
            }
            if (FileUtils.isSupported(fileItem.extension)) {
                if (fileItem.path.isNotEmpty()) {
                    presenter.folderStack.addLast(fileItem.path)
                    presenter.updateSelection()
                    presenter.selectFolder(fileItem.path)
                }
            }
        }
    }
}
