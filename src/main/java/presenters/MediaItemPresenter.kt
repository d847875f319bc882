/*
 * Creates FileViewHolder rows. Each row binds a MediaItem's selection, name, status or file
 * description, and type icon, and forwards every click with its adapter position and click kind to
 * the listener.
 */
package presenters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.util.FileUtils
import com.example.savefromNew.R
import gh.BaseViewHolder
import gh.MediaItem
import gm.DownloadStatus
import mediafiles.MediaItemViewHolder

/** Makes the file rows of a list; each click reaches the listener as (item, bundle with position and click kind). */
open class MediaItemPresenter(private val listener: (Any?, Any?) -> Unit) {
    fun createHolder(parent: ViewGroup): BaseViewHolder<Any> = FileViewHolder(parent, listener)
}

class FileViewHolder(parent: ViewGroup, private val listener: (Any?, Any?) -> Unit) : MediaItemViewHolder<Any>(parent) {
    override fun bind(item: Any) {
        val file = (item as MediaItem).file
        itemView.isActivated = item.selected
        itemView.findViewById<TextView>(R.id.tv_name)!!.text = file.name
        // When a download is present, the status ordinal indexes downloads_statuses, so that array
        // must list statuses in DownloadStatus order. Without a download, the row shows FileUtils'
        // description of the file.
        itemView.findViewById<TextView>(R.id.tv_info)!!.text = item.download?.let { itemView.resources.getStringArray(R.array.downloads_statuses)[DownloadStatus.of(it.status).ordinal] }
            ?: FileUtils.describeFile(file, itemView.context)
        itemView.findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(FileUtils.iconForFileType(file.extension))
        bindClickListeners(itemView as ConstraintLayout, itemView.findViewById(R.id.iv_more)!!, item)
    }

    /**
     * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) once the row is no longer bound to
     * an adapter.
     */
    override fun onClick(item: Any, kind: Int) =
        listener(item, bundleOf("bundle_key_position" to bindingAdapterPosition, "bundle_key_click_type" to kind))
}
