/*
 * Suspending wrapper that turns on the progress indicator through the presenter's view state.
 */
package app.signin.email

import net.galvivik.helper.feature.subscription.auth.another.SignInEmailPresenter

class LoadingShowCoroutine(private val presenter: SignInEmailPresenter) {

    suspend fun show() {
        presenter.viewState.showProgress(true)
    }
}
