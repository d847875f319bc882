/*
 * Holds a row view, an optional settable click callback and the row's current adapter position.
 */
package rows

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var onItemClick: ((Row, Bundle) -> Unit)? = null

    fun getItemPosition() = bindingAdapterPosition
}
