/*
 * Signs the user in by email. After a format check it looks up an invoice id for the address, then
 * chains two steps on each result: one saves the invoice id and one completes sign-in. All of it
 * runs in presenterScope. The step objects receive this presenter, and its repositories and use
 * cases are public fields.
 */
package net.galvivik.helper.feature.subscription.auth.another

import app.subscription2.ParamsFlowFactory
import app.subscription2.InvoiceIdByEmailUseCase
import app.subscription2.SubscriptionRepository
import android.content.Context
import android.util.Patterns
import app.signin.email.LoadingShowCoroutine
import app.signin.email.InvoiceIdSaveSuspend
import app.signin.email.SignInEmailInvoiceSuspend
import com.example.savefromNew.R
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import app.subscription.OfferRepository
import moxy.MvpPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import app.signin.email.SignInEmailView

class SignInEmailPresenter constructor(
    val context: Context,
    val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase,
    val getSubscriptionStatusUseCase: GetSubscriptionStatusUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val paramsFlowFactory: ParamsFlowFactory,
    val offerRepository: OfferRepository,
) : MvpPresenter<SignInEmailView>() {

    fun validate(email: String) {
        // Android's EMAIL_ADDRESS pattern must match the whole string. An invalid address shows
        // the error and starts no request.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewState.showError(context.getString(R.string.sign_in_error_email))
            return
        }
        // Loading is shown when collection starts. flatMapLatest cancels an unfinished save or
        // sign-in step when a newer value arrives, and the whole chain stops when presenterScope
        // is cancelled.
        invoiceIdByEmailUseCase(email)
            .onStart { LoadingShowCoroutine(this@SignInEmailPresenter).show() }
            .flatMapLatest(InvoiceIdSaveSuspend(this, email)::invoke)
            .flatMapLatest(SignInEmailInvoiceSuspend(this, email)::invoke)
            .launchIn(presenterScope)
    }
}
