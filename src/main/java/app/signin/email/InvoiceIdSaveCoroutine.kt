package app.signin.email

import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter

class InvoiceIdSaveCoroutine(private val presenter: SignInEmailPresenter) {

    suspend fun save() {
        presenter.viewState.setSubmitEnabled(true)
    }
}
