/*
 * Shows four cloud-provider entries whose clicks go to a presenter, and stacks a placeholder child
 * fragment into a container when asked through openInDevelopment. Every change to the child back
 * stack reports the new depth to the presenter, and showInDevelopment toggles the container's
 * visibility. The listener is added in onViewCreated and removed in onDestroyView, so each view
 * lifetime registers it exactly once.
 */
package app.clouds

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import base.BaseFragment
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.clouds.CloudsPresenter
import net.galvivik.helper.feature.clouds.databinding.FragmentCloudsBinding
import org.koin.android.ext.android.get

internal class CloudsFragment : BaseFragment(R.layout.fragment_clouds), CloudsView {

    /**
     * Built by Koin with parameters from DialogScopeProvider.parametersFor(this); moxyPresenter
     * keeps the instance across view recreation.
     */
    private val presenter: CloudsPresenter by moxyPresenter { get { DialogScopeProvider.parametersFor(this) } }

    private val binding by viewBinding(FragmentCloudsBinding::bind)

    /**
     * Sends the depth, e.g. 0 becomes 1 after openInDevelopment and returns to 0 once the
     * placeholder pops itself.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        presenter.onBackStackChanged(childFragmentManager.backStackEntryCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvGoogleDrive.setOnClickListener { presenter.onGoogleDriveClick() }
        binding.tvDropbox.setOnClickListener { presenter.onDropboxClick() }
        binding.tvYandex.setOnClickListener { presenter.onYandexDiskClick() }
        binding.tvOneDrive.setOnClickListener { presenter.onOneDriveClick() }

        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        // The child manager outlives the view, so the next view registers the listener again.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun showInDevelopment(show: Boolean) {
        binding.fcIndevelopment.isVisible = show
    }

    override fun openInDevelopment() {
        childFragmentManager.commit {
            add(R.id.fc_indevelopment, InDevelopmentFragment())
            // Makes the add reversible, so the placeholder's popBackStack removes it; each call
            // stacks another instance.
            addToBackStack(null)
        }
    }

}
