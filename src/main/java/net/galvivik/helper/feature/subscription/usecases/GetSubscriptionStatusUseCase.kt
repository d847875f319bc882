/*
 * Turns the cached subscription id and email into a status stream. On each Preferences change it
 * resolves the pair, asks Bluesnap first and may fall back to Robokassa, and
 * SubscriptionStatusFlow wraps the combined result. Both levels use flatMapLatest, so a new cached
 * pair or a new Bluesnap state cancels the lookup still running for the previous one.
 */
package net.galvivik.helper.feature.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import app.subscription2.SubscriptionRepository
import app.subscription2.SubscriptionStatusFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class GetSubscriptionStatusUseCase(
    private val cache: DataStore<Preferences>,
    private val bluesnapUseCase: GetBluesnapOrderInfoUseCase,
    private val robokassaUseCase: GetRobokassaSubscriptionInfoUseCase
): BaseFlowViewModel<GetSubscriptionStatusUseCase.Params, String>() {

    data class Params(
        val id: String = "",
        val email: String = ""
    )

    private val loader = StatusInfoLoader()

    override fun keyedSourceFactory(): (Params) -> Flow<String> = loader

    inner class StatusInfoLoader : (Params) -> Flow<String> {

        override fun invoke(params: Params): Flow<String> =
            SubscriptionStatusFlow(
                cache.mapPreferences { preferences ->
                    Params(
                        preferences[SubscriptionRepository.idKey] ?: params.id,
                        preferences[SubscriptionRepository.emailKey] ?: params.email
                    )
                }.flatMapLatest { storedParams ->
                    if (storedParams.id.isEmpty() && storedParams.email.isEmpty())
                        // No request is sent only when id and email are both empty. One non-empty
                        // field is enough to go on to Bluesnap.
                        flowOf(GetBluesnapOrderInfoUseCase.OrderInfoState.Failure("Service error"))
                    else
                        bluesnapUseCase.invoke(
                            GetBluesnapOrderInfoUseCase.OrderInfoParams(storedParams.id, storedParams.email)
                        ).flatMapLatest {
                            // && binds before ||, so Robokassa is queried on any Failure or on a
                            // Success whose status is not "A". A Success with status "A" is passed
                            // on unchanged through flowOf.
                            if (
                                it is GetBluesnapOrderInfoUseCase.OrderInfoState.Success &&
                                it.status != "A" ||
                                it is GetBluesnapOrderInfoUseCase.OrderInfoState.Failure
                            )
                                robokassaUseCase.invoke(
                                    GetRobokassaSubscriptionInfoUseCase.Params(
                                        storedParams.id,
                                        storedParams.email
                                    )
                                )
                            else
                                flowOf(it)
                        }
                }
            )
    }
}
