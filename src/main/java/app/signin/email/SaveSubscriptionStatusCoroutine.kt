/*
 * Handles the subscription status string returned by an email sign-in by turning off the progress
 * indicator and then either completing the sign-in on the presenter's view or showing an error.
 * All UI calls and the repository write go through the presenter passed in.
 */
package app.signin.email

import com.example.savefromNew.R
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter
import util.getColorCompat

class SaveSubscriptionStatusCoroutine(private val presenter: SignInEmailPresenter) {
    suspend fun save(status: String) {
        // The progress indicator is turned off before branching, so it is off whichever outcome
        // follows.
        presenter.viewState.showProgress(false)
        // "A" or "true" mean the subscription is active
        val isSuccess = status == "A" || status == "true"
        val context = presenter.context
        if (isSuccess) {
            val flow = presenter.offerRepository.saveStatus(false)
            // launchIn starts collection in the presenter's scope and returns at once, so save
            // does not wait for the write before closing the screen.
            flow.launchIn(presenter.presenterScope)
            presenter.viewState.hideBanner()
            presenter.viewState.closeScreen()
            val message = context.getString(R.string.paywall_successful_pro_version)
            val color = context.getColorCompat(R.color.background_pro)
            presenter.viewState.showSubscriptionActivated(color, message)
        } else {
            val message = context.getString(R.string.sign_in_error_subscription_not_active)
            presenter.viewState.showError(message)
        }
    }
}
