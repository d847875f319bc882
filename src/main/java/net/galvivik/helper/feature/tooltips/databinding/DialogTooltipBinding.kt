/*
 * Binds the tooltip dialog's player tooltip layout. requireViewById throws at bind time if that id
 * is missing.
 */
package net.galvivik.helper.feature.tooltips.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class DialogTooltipBinding(private val root: View) : ViewBinding {
    val clPlayerTooltip: View = root.requireViewById(R.id.cl_player_tooltip)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = DialogTooltipBinding(view)
    }
}
