/*
 * Chooser list rows: a checkable item with icon, colour, address and type, plus a divider marker.
 */
package chooseritems

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ChooserItem(
    @DrawableRes val icon: Int,
    @ColorRes val background: Int,
    val url: String,
    val title: String,
    val mimeType: String?,
    val isChecked: Boolean,
)

object ChooserDivider
