/*
 * Holder with a settable click callback; getItemPosition returns the adapter position, NO_POSITION
 * when unbound.
 */
package entries

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EntryItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var onItemClick: ((EntryItem, Bundle) -> Unit)? = null

    fun getItemPosition() = bindingAdapterPosition
}
