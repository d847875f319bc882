/*
 * Provides media item holders a shared wiring step: the more button, a tap and a long press each
 * report the bound item with their own code.
 */
package mediafiles

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import gh.BaseViewHolder

import ji.ItemLongClickListener

import net.galvivik.helper.files.common.BaseMediaPresenter

abstract class MediaItemViewHolder<T : Any>(parent: ViewGroup) : BaseViewHolder<T>(parent) {

    fun bindClickListeners(layout: ConstraintLayout, button: ImageView, item: Any) {
        button.setOnClickListener(ItemClickListener(this, item, BaseMediaPresenter.MORE_CLICK))
        // A plain tap sends the literal code 1 rather than a presenter constant.
        layout.setOnClickListener(ItemClickListener(this, item, 1))
        layout.setOnLongClickListener(ItemLongClickListener(this, item, BaseMediaPresenter.LONG_CLICK))
    }
}
