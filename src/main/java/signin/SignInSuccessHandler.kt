/*
 * Handles a successful Google sign-in by chaining flows in the presenter's scope. The account
 * e-mail is resolved to an invoice id, the subscription is saved with it, and its status is
 * fetched and passed through SubscriptionStatusJob and then SubscriptionStatusHandler.
 * LoadingShowJob runs when collection starts. Because each step uses flatMapLatest, a newer
 * upstream value cancels the inner flow of the previous one.
 */
package signin

import app.subscription2.SubscriptionRepository
import com.example.savefromNew.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase

/** The signed-in account's e-mail: its invoice is looked up, saved, and its subscription checked. */
class SignInSuccessHandler(private val presenter: SignInPresenter) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        // A null e-mail becomes an empty string and still goes to the invoice lookup.
        val email = account.email.orEmpty()
        presenter.invoiceIdByEmailUseCase(email)
            .onStart { LoadingShowJob(presenter)(this) }
            .flatMapLatest { invoiceId ->
                if (invoiceId.isEmpty()) {
                    // No later step runs on this branch, so loading has to be hidden here.
                    presenter.viewState.showLoading(false)
                    presenter.viewState.showMessage(presenter.context.getString(R.string.sign_in_error_subscription_by_email))
                    // The empty flow ends the chain, so the status job and handler are never
                    // reached.
                    emptyFlow()
                } else {
                    presenter.subscriptionRepository.saveSubscription(SubscriptionRepository.Params(invoiceId, email))
                        .flatMapLatest { presenter.getSubscriptionStatusUseCase(GetSubscriptionStatusUseCase.Params(invoiceId, email)) }
                }
            }
            .flatMapLatest { SubscriptionStatusJob(presenter)(it) }
            .onEach { SubscriptionStatusHandler(presenter)(it) }
            .launchIn(presenter.presenterScope)
    }
}
