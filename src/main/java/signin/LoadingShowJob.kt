/*
 * When invoked, it ignores the given flow collector and tells the presenter's view to show
 * loading.
 */
package signin

import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter

internal class LoadingShowJob(private val presenter: SignInPresenter) {
    suspend operator fun invoke(collector: FlowCollector<*>) = presenter.viewState.showLoading(true)
}
