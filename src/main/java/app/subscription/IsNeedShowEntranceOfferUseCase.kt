package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import userdata.UserDataSource
import userdata.UserDataType
import r0.i_2
import u0.d_2

/**
 * Emits true while the user has ENTRANCE_OFFER access and the offer is not yet marked shown.
 * Emitting true also marks it shown.
 */
class IsNeedShowEntranceOfferUseCase(
    val offerRepository: UserDataSource,
    val preferences: i_2<d_2>
) : BaseFlowViewModel<Unit, Boolean>() {

    val flowFactory = object : () -> lg.f_2<Boolean> {
        override fun invoke(
        ): lg.f_2<Boolean> {
            val hasAccess = offerRepository
                .provideData(UserDataType.ENTRANCE_OFFER)
            val showed = preferences
                .mapPreferences(EntranceOfferShownReader)
            val needShow = mg.k_2(showed, hasAccess, EntranceOfferNeedCombiner)
            return ab.n_2.z(EntranceOfferFlowMapper(this@IsNeedShowEntranceOfferUseCase)::map, needShow)
        }
    }

    override fun sourceFactory(): () -> lg.f_2<Boolean> = flowFactory

    companion object {
        val SHOWED_KEY: d_2.a_2<Boolean> = com.vungle.warren.utility.e_2.h("key_showed_entrance_offer")
    }
}
