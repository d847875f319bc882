/*
 * Dialog where the user types an email to sign in. It implements SignInEmailView, so the presenter
 * obtained from Koin drives its progress bar, error toast and success output. Pressing OK hands
 * the typed text to presenter.validate. On an active status, SaveSubscriptionStatusCoroutine calls
 * hideBanner, then closeScreen, then showSubscriptionActivated. The binding is nullable, so view
 * commands that arrive when it is not set do nothing.
 */
package app.signin.email

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.DialogSignInWithEmailBinding
import events.HideBannerEvent
import app.files.MainViewModel
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.hideKeyboard

class SignInEmailDialogFragment : MvpAppCompatDialogFragment(), SignInEmailView {

    /**
     * moxyPresenter ties the presenter to Moxy's delegate, so it is kept across configuration
     * changes instead of being rebuilt with the dialog.
     */
    private val presenter by moxyPresenter { get<SignInEmailPresenter>() }

    /**
     * Scoped to the activity, so the event sent in hideBanner reaches whatever else observes the
     * same MainViewModel.
     */
    private val viewModel by activityViewModel<MainViewModel>()

    private var binding: DialogSignInWithEmailBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_with_email, null, false)
        binding = DialogSignInWithEmailBinding.bind(view)
        binding?.etEmail?.requestFocus()
        // Assigning a new array replaces any existing filters, so EmailInputFilter is the only one
        // applied.
        binding?.etEmail?.filters = arrayOf<InputFilter>(EmailInputFilter())
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.sign_in))
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
        val dialog = builder.show()
        // Listeners are set on the buttons after show() because they exist only then, and a
        // listener set this way does not auto-dismiss, so the dialog stays open while the
        // presenter validates.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setOnClickListener {
                val email = binding?.etEmail?.text.toString()
                presenter.validate(email)
            }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setOnClickListener {
                dismiss()
            }
        return dialog
    }

    override fun showProgress(isVisible: Boolean) {
        binding?.pbLoading?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun closeScreen() {
        // The keyboard opened by the focus request in onCreateDialog is hidden before dismissing.
        binding?.etEmail?.hideKeyboard()
        dismiss()
    }

    override fun hideBanner() {
        viewModel.sendEvent(HideBannerEvent)
    }

    /**
     * Shows a separate confirmation dialog; if the fragment has no context, nothing is shown.
     */
    override fun showSubscriptionActivated(color: Int, message: String) {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setView(R.layout.dialog_subscription_activated)
                .setPositiveButton(R.string.paywall_i_got_it, null)
                .show()
                .apply {
                    findViewById<TextView>(R.id.tv_description)?.text =
                        message
                }
                .also {
                    // The positive button is tinted with the passed color, and tapping it closes
                    // only this confirmation dialog.
                    it
                        .getButton(AlertDialog.BUTTON_POSITIVE)
                        .apply {
                            setTextColor(color)
                            setOnClickListener { _ ->
                                it.dismiss()
                            }
                        }
                }
        }
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
