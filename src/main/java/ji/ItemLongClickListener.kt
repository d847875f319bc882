/*
 * A long press passes the bound item and its kind to the holder's onClick, and returning true
 * consumes the press.
 */
package ji

import android.view.View
import gh.BaseViewHolder

class ItemLongClickListener(private val holder: BaseViewHolder<*>, private val item: Any, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.onClick(item, kind)
        return true
    }
}
