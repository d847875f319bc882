package viewutil

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Tints an image, a navigation bar's icons and labels, or else a view's background, with a colour resource. */
object ViewTint {
    fun tint(@ColorRes color: Int, view: View) {
        val list = ContextCompat.getColorStateList(view.context, color)
        when (view) {
            is ImageView -> view.imageTintList = list
            is BottomNavigationView -> { view.itemIconTintList = list; view.itemTextColor = list }
            else -> view.backgroundTintList = list
        }
    }
}
