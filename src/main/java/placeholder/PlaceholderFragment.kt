/*
 * Hosts two Moxy presenters on one fragment. The remove-duplicates view callback only fills the
 * placeholder with the in-development text, and Back pops an entry from the parent's back stack.
 */
package placeholder

import android.widget.TextView
import base.BaseFragment
import com.example.savefromNew.R
import duplicates.DuplicatesInDevelopmentView
import duplicates.RemoveDuplicatesView
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.removeduplicates.DuplicatesInDevelopmentPresenter
import net.galvivik.helper.feature.removeduplicates.RemoveDuplicatesPresenter
import org.koin.android.ext.android.get

/** The remove-duplicates screen, still in development. */
class PlaceholderFragment : BaseFragment(R.layout.fragment_placeholder), RemoveDuplicatesView, DuplicatesInDevelopmentView {
    private val presenter by moxyPresenter { get<RemoveDuplicatesPresenter>() }
    private val inDevelopmentPresenter by moxyPresenter { get<DuplicatesInDevelopmentPresenter>() }

    override fun showDuplicates() = requireView().findViewById<TextView>(R.id.tv_placeholder)!!.setText(R.string.files_in_development)

    /**
     * Returns true only when an entry was actually popped.
     */
    override fun handleBackPressed() = parentFragmentManager.popBackStackImmediate()
}
