/*
 * Lets the user choose which downloadable contents to download, with every item selected at the
 * start. The contents come from the bundle, and a parallel list of checked flags holds the
 * selection. A click toggles one flag and redraws both the counter and the list. The download
 * click sends the first file URL of each checked content to the view.
 */
package net.galvivik.helper.browser.chooser

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import chooseritems.ChooserDivider
import chooseritems.ChooserItem
import chooserview.ChooserView
import com.example.savefromNew.R
import content.DownloadContent
import moxy.InjectViewState
import moxy.MvpPresenter
import utils.isAudioMimeType
import utils.isImageMimeType
import utils.isVideoMimeType

@InjectViewState
class ChooserPresenter(
    private val context: Context,
    private val analytics: Analytics,
    bundle: Bundle,
): MvpPresenter<ChooserView>() {

    /**
     * Construction throws IllegalStateException when the bundle lacks this list.
     */
    private val contents = bundle.getParcelableArrayList<DownloadContent>("argument_download_contents")
        ?: error("Content should be passed")
    /**
     * Has the same size and index order as contents.
     */
    private val checkedStates = ArrayList(contents.map { true })

    fun updateCounter() {
        val checkedCount = checkedStates.count { it }
        val counterValue = when (checkedCount) {
            // When every item is checked, the "all files" text is used. Otherwise the plural form
            // takes the count, so 2 checked out of 3 gives the quantity string for 2, and the same
            // applies to 0.
            checkedStates.size -> context.getString(R.string.chooser_download_all_files)
            else -> context.resources.getQuantityString(R.plurals.chooser_download_some_files, checkedCount, checkedCount)
        }

        viewState.setDownloadButtonText(counterValue)
    }

    fun updateItems() {
        val items = contents.mapIndexed { index, item ->
            val file = item.files.first()
            val icon = when {
                isVideoMimeType(file.mimeType) -> R.drawable.ic_app_type_video
                isImageMimeType(file.mimeType) -> R.drawable.ic_app_type_image
                isAudioMimeType(file.mimeType) -> R.drawable.ic_app_type_audio
                else -> android.R.color.transparent
            }
            val isChecked = index in checkedStates.indices && checkedStates[index]
            ChooserItem(
                icon, if (isChecked) R.color.background_selected else R.color.background_primary,
                file.url, item.title, file.mimeType,
                isChecked
            )
        }
        // each item is followed by a divider, except the last one
        viewState.setItems(items.flatMap { listOf(it, ChooserDivider) }.dropLast(1))
    }

    /**
     * The index must lie within contents, or the list access throws.
     */
    fun onItemClick(index: Int) {
        checkedStates[index] = !checkedStates[index]
        updateCounter()
        updateItems()
    }

    fun onDownloadClick() {
        // An empty selection still logs a count of 0 and passes an empty list to the view.
        val urls = contents.filterIndexed { index, _ -> checkedStates[index] }.map { it.files.first().url }
        analytics.logEvent("chooser_download_click", mapOf("count" to urls.size))
        viewState.download(urls)
    }

    override fun onFirstViewAttach() {
        updateCounter()
        updateItems()
    }
}
