/*
 * Shows each DisplayedViewObject's name in one TextView and passes taps to onClick with the item
 * and a bundle holding its position.
 */
package app.files.moveto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R

class FileMoveToAdapter(
    private val onClick: (Any, Bundle) -> Unit
) : RecyclerView.Adapter<FileMoveToAdapter.Holder>() {

    private var items: List<DisplayedViewObject> = emptyList()

    /**
     * Swaps the list without any notify call, so the caller must refresh the RecyclerView itself.
     */
    fun submitItems(items: List<DisplayedViewObject>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_move_to, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.name.setOnClickListener {
            // The position is read at tap time, not bind time, and is NO_POSITION while the row is
            // being removed.
            onClick(item, bundleOf("bundle_key_position" to holder.bindingAdapterPosition))
        }
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)
}
