/*
 * A click passes the bound item and its kind to the holder's onClick.
 */
package mediafiles

import android.view.View
import gh.BaseViewHolder

class ItemClickListener(private val holder: BaseViewHolder<*>, private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = holder.onClick(item, kind)
}
