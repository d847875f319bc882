/*
 * Shows video collections in a RecyclerView, binding each entry's titles, length and two
 * thumbnails, and reports taps to the click callback with the tapped entry and an empty Bundle.
 * submit replaces the list reference that getItemCount and onBindViewHolder both read.
 */
package collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import viewobjects.VideoViewObject

class VideoCollectionsAdapter(private val onClick: (Any, Bundle) -> Unit) :
    RecyclerView.Adapter<VideoCollectionsAdapter.Holder>() {

    private var items: List<VideoCollection> = emptyList()

    fun submit(items: List<VideoCollection>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_collection, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each entry must really be a VideoViewObject; any other VideoCollection throws
        // ClassCastException on bind.
        val item = items[position] as VideoViewObject
        with(holder.itemView) {
            requireViewById<TextView>(R.id.tv_title).text = item.title
            requireViewById<TextView>(R.id.tv_subtitle).text = item.subTitle
            requireViewById<TextView>(R.id.tv_length).text = item.length
            Glide.with(this).load(item.videoThumbnailUrl).into(requireViewById<ImageView>(R.id.iv_thumbnail))
            Glide.with(this).load(item.channelThumbnailUrl).into(requireViewById<ImageView>(R.id.iv_channel))
            // A fresh Bundle is passed on each tap, so nothing carries over between clicks.
            setOnClickListener { onClick(item, Bundle()) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
