package signin

import kotlinx.coroutines.flow.map
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter

/**
 * The returned flow emits the input status each time saving emits, not the save result.
 */
internal class SubscriptionStatusJob(private val presenter: SignInPresenter) {
    // Saves the status and passes it on once saving has emitted
    suspend operator fun invoke(status: String) = presenter.paramsFlowFactory(status).map { status }
}
