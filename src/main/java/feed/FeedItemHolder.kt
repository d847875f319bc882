/*
 * Feed row holder with a settable click callback; getItemPosition returns NO_POSITION when
 * unbound.
 */
package feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeedItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var onItemClick: ((FeedItem, Bundle) -> Unit)? = null

    fun getItemPosition() = bindingAdapterPosition
}
