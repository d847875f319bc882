/*
 * Lists tracks by title and bolds the one flagged isCurrent. Taps are reported as a position plus
 * a flag: false for the row, true for its menu icon.
 */
package app.playlist

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R

data class PlayListItem(val title: String, val path: String, val isCurrent: Boolean)

class PlayListAdapter(private val onClick: (Int, Boolean) -> Unit) : RecyclerView.Adapter<PlayListAdapter.Holder>() {

    private var items = emptyList<PlayListItem>()

    /**
     * Replaces the list without notifying, so the caller must call a notify method for rows to
     * change.
     */
    fun setItems(items: List<PlayListItem>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_play_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        holder.title.setTypeface(null, if (items[position].isCurrent) Typeface.BOLD else Typeface.NORMAL)
        // adapterPosition is read at tap time so it matches the row's current place; it is
        // NO_POSITION, -1, while the row is being removed.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition, false) }
        holder.menu.setOnClickListener { onClick(holder.adapterPosition, true) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_track_title)
        val menu: View = view.findViewById(R.id.iv_track_menu)
    }
}
