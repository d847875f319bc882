/*
 * Shows each item's toString in a section-header row. replaceItems swaps the backing list in
 * place.
 */
package pl

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R
import gh.BaseViewHolder

class SectionHeaderAdapter : RecyclerView.Adapter<BaseViewHolder<Any>>() {
    private val items = mutableListOf<Any>()

    /**
     * Clears and refills the list without making any notify call.
     */
    fun replaceItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) = holder.bind(items[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : BaseViewHolder<Any>(parent, R.layout.item_section_header) {
        // The row layout's root must be a TextView for this cast to succeed.
        override fun bind(item: Any) {
            (itemView as TextView).text = item.toString()
        }
    }
}
