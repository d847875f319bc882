/*
 * Maps the show decision to a flow: false yields a single false, while true yields a flow that
 * emits true and then marks the offer shown.
 */
package app.subscription

import app.prefs.editPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EntranceOfferFlowMapper(private val useCase: IsNeedShowEntranceOfferUseCase) {
    suspend fun map(needShow: Boolean): Flow<Boolean> {
        return if (needShow) {
            // True is emitted before SHOWED_KEY is written, so the collector sees it first;
            // collect {} then suspends until the edit flow finishes.
            flow { emit(true); EntranceOfferCheckAction(useCase)(true).collect {} }
        } else {
            flowOf(false)
        }
    }

    class EntranceOfferCheckAction(
        private val useCase: IsNeedShowEntranceOfferUseCase
    ) : (Boolean) -> Flow<*> {
        override fun invoke(needShow: Boolean): Flow<*> {
            return useCase.preferences.editPreferences(MarkEntranceOfferShown)
        }
    }
}
