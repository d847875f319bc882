/*
 * Parcelable toolbar description: a title, an optional navigation icon resource, a list of visible
 * items and a position.
 */
package toolbar

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolbarData(
    val title: String,
    @DrawableRes val navigationIcon: Int?,
    val visibleItems: List<Int>,
    val position: Int,
) : Parcelable
