/*
 * A bottom-sheet dialog offering Google sign-in, email sign-in and cancel. It forwards every
 * button press to a Moxy-managed SignInPresenter and implements SignInView, so that presenter
 * drives it back. Google sign-in runs as an activity started through a result launcher registered
 * when the fragment is constructed, and the result intent goes straight back to the presenter. The
 * presenter then toggles the loading overlay, shows toasts, hides the banner through the
 * activity-scoped MainViewModel, opens the email dialog, closes this dialog or shows a
 * subscription-activated alert.
 */
package signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.files.MainViewModel
import app.signin.email.SignInEmailDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.HideBannerEvent
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter
import net.galvivik.helper.feature.subscription.enable.databinding.DialogSignInBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * @description Implementazione del dialog di login
 */
class SignInDialogFragment : MvpBottomSheetDialogFragment(), SignInView {

    private val binding by viewBinding(DialogSignInBinding::bind)
    /**
     * Built by Koin inside moxyPresenter, which binds this presenter to the fragment's Moxy
     * delegate rather than to a single view instance.
     */
    val presenter by moxyPresenter { get<SignInPresenter>() }
    /**
     * Scoped to the host activity, so events sent here reach anything else observing that
     * activity's view model.
     */
    private val viewModel: MainViewModel by activityViewModel()

    /**
     * Login trigger
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { activityResult: ActivityResult? ->
            presenter.onActivityResult(activityResult?.data)
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Back presses and outside taps cannot dismiss the sheet, so in this code it closes
        // through closeDialog.
        isCancelable = false
        // The viewBinding delegate binds this inflated layout the first time binding is read in
        // onViewCreated.
        return inflater.inflate(R.layout.dialog_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each button only notifies the presenter, which decides what happens and answers
            // through the view methods below.
            btnSignIn.setOnClickListener { presenter.onGoogleSignInClick() }
            btnSignInWithEmail.setOnClickListener { presenter.onEmailSignInClick() }
            btnCancel.setOnClickListener { presenter.onCancelClick() }
        }
    }
    /**
     * View interface
     */
    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchSignInIntent(signInIntent: Intent) {
        // The result arrives in signInLauncher's callback, which passes its data intent to the
        // presenter; that intent may be null.
        signInLauncher.launch(signInIntent)
    }

    override fun showLoading(isVisible: Boolean) {
        binding.apply {
            // The background and the progress bar are always shown and hidden together.
            vLoadingBg.isVisible = isVisible
            pbLoading.isVisible = isVisible
        }
    }

    override fun hideBanner() {
        // The event goes to the activity-scoped view model rather than being handled inside this
        // fragment.
        viewModel.sendEvent(HideBannerEvent)
    }

    override fun showEmailSignIn() {
        // Uses the parent fragment manager, so the email dialog is not a child of this dialog.
        SignInEmailDialogFragment().show(parentFragmentManager, null)
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun showSubscriptionActivated(
        @ColorInt trialColor: Int,
        description: String,
    ) {
        // Skipped when the fragment has no context, for example after it has been detached.
        context?.let {
            val dialog = MaterialAlertDialogBuilder(it)
                .setView(R.layout.dialog_subscription_activated)
                .setPositiveButton(R.string.paywall_i_got_it, null)
                .show()

            // The description view is looked up after show() has inflated the custom layout; if it
            // is missing, the text is not set.
            dialog.findViewById<TextView>(R.id.tv_description)?.text = description
            // The button exists only after show(), so its color and listener are set here; the
            // listener replaces the builder's null listener and just dismisses the dialog.
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(trialColor)
            button.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}
