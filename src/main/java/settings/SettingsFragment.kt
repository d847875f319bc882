/*
 * Settings screen that hands toolbar, download-path, theme and support clicks to a Koin-supplied
 * Moxy presenter. The presenter drives the fragment back through SettingsView: navigation,
 * dialogs, result listeners and the download path display.
 */
package settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.files.moveto.FileMoveToDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseFragment
import choice.ChoiceDialog
import com.example.savefromNew.R
import moxy.ktx.moxyPresenter
import net.galvivik.helper.browser.settings.SettingsPresenter
import net.galvivik.helper.databinding.FragmentSettingsBinding
import org.koin.android.ext.android.get
import support.SupportFragment

class SettingsFragment : BaseFragment(R.layout.fragment_settings), SettingsView {

    companion object {

        private const val SUPPORT_TAG = "support_tag"
    }

    /**
     * Binds to the already inflated view through requireView, so the binding works only while the
     * fragment's view exists.
     */
    private class SettingsBindingFactory : (Fragment) -> FragmentSettingsBinding {

        override fun invoke(fragment: Fragment): FragmentSettingsBinding {
            return FragmentSettingsBinding.bind(fragment.requireView())
        }
    }

    private val presenter by moxyPresenter {
        get<SettingsPresenter>()
    }

    override fun openSupport() {
        // The support screen goes on the parent manager's back stack, so goBack or a back press
        // pops it off again.
        parentFragmentManager.commit {
            add(R.id.child_fragment_container, SupportFragment(), SUPPORT_TAG)
            addToBackStack(null)
        }
    }

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Pops synchronously and returns whether anything was popped, which tells the caller if the
     * back press was handled here.
     */
    override fun handleBackPressed() = parentFragmentManager.popBackStackImmediate()

    override fun showPickerDialog() {
        // The picker opens with an empty list and the flag set to true. It is shown on
        // childFragmentManager, the same manager that listenForResults registers on.
        FileMoveToDialogFragment.newInstance(emptyList(), true).show(childFragmentManager, null)
    }

    override fun showChoiceDialog() {
        ChoiceDialog().show(childFragmentManager, null)
    }

    private val binding by viewBinding(SettingsBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                presenter.onBackClick()
            }

            llDownloadPath.setOnClickListener {
                presenter.onDownloadPathClick()
            }

            tvTheme.setOnClickListener {
                presenter.onThemeClick()
            }

            tvWriteMessage.setOnClickListener {
                presenter.onSupportClick()
            }
        }
    }

    override fun listenForResults(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        // Each key gets a listener on childFragmentManager, tied to this fragment's lifecycle, so
        // results from dialogs shown here reach the presenter. Registering a key again replaces
        // that key's earlier listener.
        keys.forEach { childFragmentManager.setFragmentResultListener(it, this, listener) }
    }

    override fun showDownloadPath(icon: Int, path: String) {
        with(binding) {
            tvDownloadPathDescription.text = path
            ivDownloadPath.setImageResource(icon)
        }
    }

}
