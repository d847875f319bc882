/*
 * RecyclerView holder exposing an optional item-click callback and its adapter position.
 */
package listing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListingItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var onItemClick: ((ListingItem, Bundle) -> Unit)? = null

    /**
     * NO_POSITION (-1) while the row is not bound.
     */
    fun getItemPosition() = bindingAdapterPosition
}
