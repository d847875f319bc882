/*
 * Works like RowHolder for SelectableRow items: it has a settable click callback and reports its
 * current adapter position.
 */
package rows

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectableRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var onItemClick: ((SelectableRow, Bundle) -> Unit)? = null

    fun getItemPosition() = bindingAdapterPosition
}
