/*
 * Groups the tutorial dialog's views: the navigation bar, the next and close controls, four
 * sections and four dot indicators. There is no bind method, so callers must find the views
 * themselves and pass them to the constructor; getRoot returns the ConstraintLayout.
 */
package net.galvivik.helper.databinding

import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import net.galvivik.helper.lib.navbar.NavigationBar

class DialogTutorialBinding(
    private val root: ConstraintLayout,
    val bottomNavigationBar: NavigationBar,
    val btnNext: Button,
    val clDownload: ConstraintLayout,
    val clFiles: ConstraintLayout,
    val clHome: ConstraintLayout,
    val clYoutube: ConstraintLayout,
    val ivClose: ImageView,
    val ivFirstDot: ImageView,
    val ivFourthDot: ImageView,
    val ivSecondDot: ImageView,
    val ivThirdDot: ImageView,
) : ViewBinding {
    override fun getRoot() = root
}
