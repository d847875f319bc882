/*
 * Base screen for one media tab, listing downloads and files in one RecyclerView through a
 * ConcatAdapter. onViewCreated must run before the other view methods: it creates the adapters
 * that showItems, setHeaders and updateItem later fill, and it registers the fragment-result
 * listeners that pass menu, selection, delete, path-change and rename events to the presenter.
 * Subclasses supply the presenter and the content adapter. Dialogs open on the child fragment
 * manager, so their results reach the child listeners registered here.
 */
package mediafiles

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import delete.DeleteFileDialog

import app.files.moveto.FileMoveToDialogFragment

import net.galvivik.helper.files.FilesPresenter

import com.example.savefromNew.R

import app.util.runWhenLaidOut

import androidx.fragment.app.setFragmentResult

import gh.ContentAdapter

import gm.DownloadStatus

import hl.ConvertClickListener

import toolbar.ToolbarData

import ml.LayoutType

import net.galvivik.helper.files.common.BaseMediaPresenter

import nl.FileInfoDialog

import renamefile.RenameFileDialog

import pl.HeaderAdapter
import pl.SectionHeaderAdapter

import downloads.view.DownloadMenuDialog

import sj.ShareDialog

import zh.FragmentMediaFilesBinding

abstract class MediaFilesFragment : MvpBaseFragment(R.layout.fragment_media_files),
    MediaFilesView {

    val binding by viewBinding(FragmentMediaFilesBinding::bind)

    /**
     * Two columns, shared by all grid layouts; GridSpanLookup reads concatAdapter so that section
     * headers span both columns.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(context, 2).apply {
            spanSizeLookup = GridSpanLookup(this@MediaFilesFragment)
        }
    }

    private val linearLayoutManager by lazy {
        // Built on first use from the fragment's context.
        context?.let(::LinearLayoutManager)
    }

    /**
     * These adapters are assigned in onViewCreated and are null before that, so the safe calls
     * below do nothing if invoked earlier.
     */
    var downloadHeader: SectionHeaderAdapter? = null
    var headerAdapter: HeaderAdapter? = null
    var filesHeader: SectionHeaderAdapter? = null
    var contentAdapter: ContentAdapter? = null
    var concatAdapter: ConcatAdapter? = null

    override fun showItems(fileItems: List<Any>, downloadItems: List<Any>) {
        // All adapter changes are deferred through runWhenLaidOut on the list.
        binding.rvVideo.runWhenLaidOut {
            headerAdapter?.setItems(downloadItems)
            contentAdapter?.setItems(fileItems)
            // Section headers are only shown while there are downloads.
            if (downloadItems.isEmpty()) {
                // removeAdapter on an adapter that is not present changes nothing, so an empty
                // downloads list may arrive repeatedly.
                downloadHeader?.let { concatAdapter?.removeAdapter(it) }
                filesHeader?.let { concatAdapter?.removeAdapter(it) }
            } else {
                // Index 0 puts downloadHeader before headerAdapter; index 2 then lands before
                // contentAdapter, giving the order downloadHeader, headerAdapter, filesHeader,
                // contentAdapter.
                downloadHeader?.let { concatAdapter?.addAdapter(0, it) }
                filesHeader?.let { concatAdapter?.addAdapter(2, it) }
            }
        }
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding.run {
            clEmptyData.isVisible = visible
        }
    }

    override fun setToolbarData(toolbarData: ToolbarData) {
        setFragmentResult(
            "request_key_files_change_toolbar",
            bundleOf("bundle_key_file_toolbar_data" to toolbarData)
        )
    }

    /**
     * position indexes contentAdapter's own items, not the combined list; ConcatAdapter maps the
     * change notice to the right global row.
     */
    override fun updateItem(position: Int, item: Any) {
        contentAdapter?.run {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    override fun setLayoutType(layoutType: LayoutType) {
        // The same cached managers are reused on every switch, and the adapter stays attached.
        binding.rvVideo.layoutManager =
            if (layoutType == LayoutType.LINEAR) linearLayoutManager else gridLayoutManager
    }

    override fun setTitleRes(titleRes: Int) {
        binding.tvEmptyTitle.setText(titleRes)
    }

    override fun setHeaders(downloadHeader: List<Any>, filesHeader: List<Any>) {
        // Only row 0 of each header adapter is refreshed after its items are replaced.
        this.downloadHeader?.replaceItems(downloadHeader)
        this.downloadHeader?.notifyItemChanged(0)
        this.filesHeader?.replaceItems(filesHeader)
        this.filesHeader?.notifyItemChanged(0)
    }

    abstract val presenter: BaseMediaPresenter

    abstract fun createContentAdapter(
        itemClick: (Any, Bundle) -> Unit
    ): ContentAdapter

    override fun showDeleteDialog(
        requestKey: String,
        paths: List<String>
    ) {
        DeleteFileDialog.newInstance(requestKey, paths).show(childFragmentManager, null)
    }

    override fun showStatusDialog(id: Long, status: DownloadStatus) {
        DownloadMenuDialog().apply {
            arguments = bundleOf("argument_id" to id, "argument_status" to status.code)
        }.show(childFragmentManager, null)
    }

    /**
     * KEY_RENAME ties the dialog result to the rename listener in onViewCreated, which reads back
     * the position passed here.
     */
    override fun showRenameDialog(path: String, position: Int) =
        RenameFileDialog.newInstance(BaseMediaPresenter.KEY_RENAME, path, position).show(childFragmentManager, null)

    override fun showFileInfoDialog(
        name: String,
        path: String,
        extension: String,
        height: Int,
        width: Int
    ) {
        FileInfoDialog.newInstance(name, path, extension, height, width)
            .show(childFragmentManager, null)
    }

    override fun showShareDialog(
        requestKey: String,
        paths: List<String>
    ) {
        ShareDialog.newInstance(requestKey, paths).show(childFragmentManager, null)
    }

    override fun showMoveDialog(paths: List<String>) = FileMoveToDialogFragment.newInstance(paths, false).show(childFragmentManager, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key carries the tab position, so each tab only receives its own menu clicks from the
        // parent.
        parentFragmentManager.setFragmentResultListener(FilesPresenter.KEY_MENU_ITEM + presenter.tabPosition, viewLifecycleOwner) { _, bundle ->
            presenter.onMenuItemClick(bundle.getInt(FilesPresenter.KEY_MENU_ITEM))
        }
        // The selection-mode key list is indexed by tab position; the result ends selection
        // through onBackPressed.
        parentFragmentManager.setFragmentResultListener(BaseMediaPresenter.KEYS_DISABLE_SELECT_MODE[presenter.tabPosition], viewLifecycleOwner) { _, _ ->
            presenter.onBackPressed()
        }
        // A deletion and a changed download path both just make the presenter reload the files.
        for (key in listOf(BaseMediaPresenter.KEY_DELETE, "request_key_download_path_changed")) {
            childFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, _ -> presenter.onFilesChanged() }
        }
        // The result must contain a path; a missing one throws because of the non-null assertion.
        childFragmentManager.setFragmentResultListener(BaseMediaPresenter.KEY_RENAME, viewLifecycleOwner) { _, result ->
            presenter.onRenamed(result.getInt("result_key_position"), result.getString("result_key_path")!!)
        }
        downloadHeader = SectionHeaderAdapter()
        val headerAdapter = HeaderAdapter(presenter::onItemClick)
        this.headerAdapter = headerAdapter
        filesHeader = SectionHeaderAdapter()
        val contentAdapter = createContentAdapter(presenter::onItemClick)
        this.contentAdapter = contentAdapter
        // The section headers are not added here; showItems inserts them only once downloads
        // exist.
        val concatAdapter = ConcatAdapter(headerAdapter, contentAdapter)
        this.concatAdapter = concatAdapter
        binding.run {
            rvVideo.adapter = concatAdapter
            // With no item animator, header and item changes apply without animation.
            rvVideo.itemAnimator = null
            btnDownload.setOnClickListener(ConvertClickListener(this@MediaFilesFragment, 1))
        }
    }

    override fun handleBackPressed(): Boolean {
        // With nothing selected, the press is not consumed here and the presenter is not called.
        val nothingSelected = presenter.selectionState.isEmpty()
        // When items are selected, the presenter leaves selection mode and the press is marked as
        // consumed.
        if (!nothingSelected) {
            presenter.onBackPressed()
            return true
        }
        return false
    }
}
