/*
 * Starts the subscription status check for a non-empty invoice id and returns the id at once in
 * both cases, so downstream steps do not wait for the check. An empty id shows the sign-in error
 * and hides progress instead.
 */
package app.signin.email

import com.example.savefromNew.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase

class SignInEmailInvoiceSuspend(
    private val presenter: SignInEmailPresenter,
    private val email: String
) {

    operator fun invoke(invoiceId: String): Flow<String> {
        if (invoiceId.isNotEmpty()) {
            // The job runs in presenterScope, apart from the returned flow. flatMapLatest cancels
            // the inner status flow whenever a newer status arrives, and each result is passed to
            // SaveSubscriptionStatusCoroutine.save.
            presenter.getSubscriptionStatusUseCase(GetSubscriptionStatusUseCase.Params(invoiceId, email))
                .flatMapLatest(SubscriptionStatusCollector(presenter)::getAndSaveSubscriptionStatus)
                .onEach(SaveSubscriptionStatusCoroutine(presenter)::save)
                .launchIn(presenter.presenterScope)
        } else {
            // Without an id, the error stays shown and progress stays hidden until a later command
            // changes them.
            presenter.viewState.showError(
                presenter.context.getString(R.string.sign_in_error_subscription_by_email)
            )
            presenter.viewState.showProgress(false)
        }
        // Returned for both branches, so the caller always gets exactly one value.
        return flowOf(invoiceId)
    }

}
