package common

import android.view.View
import androidx.fragment.app.Fragment

/** The toolbar's navigation icon acts as back, which reaches the shown tab first. */
class NavigationClickListener(private val fragment: Fragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
