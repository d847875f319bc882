package util

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** Gives the view a see-through background of the given colour. */
fun applyTransparentBackground(@ColorRes color: Int, view: View) =
    view.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(view.context, color), 0xCC))
