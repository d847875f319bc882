/*
 * Base holder that inflates its layout, item_file unless another is given, and leaves binding to
 * subclasses; onClick does nothing unless overridden.
 */
package gh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.R

abstract class BaseViewHolder<T : Any>(parent: ViewGroup, @LayoutRes layout: Int = R.layout.item_file) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
    abstract fun bind(item: T)

    open fun onClick(item: Any, kind: Int) = Unit
}
