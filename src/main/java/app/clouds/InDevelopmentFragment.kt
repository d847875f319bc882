/*
 * Shows a placeholder screen on the clouds screen's child back stack. Toolbar navigation is
 * reported to the presenter, while navigateBack and the back-press handler both pop the parent
 * manager's stack directly.
 */
package app.clouds

import android.os.Bundle
import android.view.View
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.clouds.InDevelopmentPresenter
import net.galvivik.helper.feature.clouds.databinding.FragmentInDevelopmentBinding
import org.koin.android.ext.android.get

internal class InDevelopmentFragment : BaseFragment(R.layout.fragment_in_development),
    InDevelopmentView {

    private val presenter: InDevelopmentPresenter by moxyPresenter { get() }
    private val binding by viewBinding(FragmentInDevelopmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
    }

    /**
     * Pops the entry that CloudsFragment.openInDevelopment pushed, which lowers that screen's back
     * stack count and fires its listener, then returns true.
     */
    override fun handleBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

}
