package gh

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.files.FileItem
import presenters.MediaItemPresenter

data class MediaItem(val file: FileItem, val selected: Boolean)

open class ContentAdapter(private val itemPresenter: MediaItemPresenter) : RecyclerView.Adapter<BaseViewHolder<Any>>() {
    val items = mutableListOf<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = itemPresenter.createHolder(parent)
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) = holder.bind(items[position])
}
