/*
 * Reacts to the subscription status found during sign-in, and always hides loading first. An
 * active status saves the offer status in the background, then hides the banner, closes the dialog
 * and shows the activation alert. Any other status shows an error toast.
 */
package signin

import com.example.savefromNew.R
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter

internal class SubscriptionStatusHandler(private val presenter: SignInPresenter) {
    suspend operator fun invoke(status: String) {
        presenter.viewState.showLoading(false)
        // For example, "A" or "true" is active, while "false" or any other text counts as
        // inactive.
        val isActiveSubscription = status == "A" || status == true.toString()
        val context = presenter.context

        if (isActiveSubscription) {
            // Launched in the presenter scope and not awaited, so the dialog closes without
            // waiting for the save to finish.
            presenter.offerRepository.saveStatus(false)
                .launchIn(presenter.presenterScope)

            presenter.viewState.hideBanner()
            presenter.viewState.closeDialog()
            presenter.viewState.showSubscriptionActivated(
                context.getColor(R.color.background_pro),
                context.getString(R.string.paywall_successful_pro_version)
            )
        } else {
            presenter.viewState.showMessage(context.getString(R.string.sign_in_error_subscription_not_active))
        }
    }
}
