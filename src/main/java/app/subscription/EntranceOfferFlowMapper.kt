package app.subscription

import app.prefs.editPreferences
import app.util.FileUtils2

class EntranceOfferFlowMapper(private val useCase: IsNeedShowEntranceOfferUseCase) {
    /**
     * A true value emits true chained with the edit that marks the offer shown. A false value
     * emits false and writes nothing.
     */
    suspend fun map(needShow: Boolean): lg.f_2<Boolean> {
        return if (needShow) {
            FileUtils2.chainFlow(lg.i_2(true), EntranceOfferCheckAction(useCase))
        } else {
            lg.i_2(false)
        }
    }

    class EntranceOfferCheckAction(
        private val useCase: IsNeedShowEntranceOfferUseCase
    ) : (Boolean) -> lg.f_2<*> {
        /**
         * The incoming value is ignored. Only the preference write matters.
         */
        override fun invoke(needShow: Boolean): lg.f_2<*> {
            return useCase.preferences.editPreferences(MarkEntranceOfferShown)
        }
    }
}
