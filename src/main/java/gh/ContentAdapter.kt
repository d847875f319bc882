/*
 * List adapter whose holders come from a MediaItemPresenter; setItems replaces the whole list and
 * redraws it, and each holder binds its item by position.
 */
package gh

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.files.FileItem
import net.galvivik.helper.lib.downloads.database.DownloadEntity
import presenters.MediaItemPresenter

/** A row of a list: a file, or a download not done yet ([download] set). */
data class MediaItem(val file: FileItem, val selected: Boolean, val download: DownloadEntity? = null)

open class ContentAdapter(private val itemPresenter: MediaItemPresenter) : RecyclerView.Adapter<BaseViewHolder<Any>>() {
    val items = mutableListOf<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Every row is redrawn, with no per-item change animation.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    /**
     * viewType is ignored, so one holder kind serves every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = itemPresenter.createHolder(parent)
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) = holder.bind(items[position])
}
