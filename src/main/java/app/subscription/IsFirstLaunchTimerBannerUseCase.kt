package app.subscription

import app.files.BaseFlowViewModel
import app.prefs.mapPreferences
import lg.h0_2
import r0.i_2
import u0.d_2

/**
 * Reports whether the timer banner's first launch is still pending. Each true value also triggers
 * clearing the stored flag.
 */
class IsFirstLaunchTimerBannerUseCase(
    val preferences: i_2<d_2>
) : BaseFlowViewModel<Unit, Boolean>() {

    val flowFactory = object : () -> lg.f_2<Boolean> {
        override fun invoke(
        ): lg.f_2<Boolean> {
            val source = preferences
                .mapPreferences(FirstLaunchReader)
            return h0_2(
                FirstLaunchTimerBannerFlow(this@IsFirstLaunchTimerBannerUseCase)::invoke,
                source
            )
        }
    }

    override fun sourceFactory(): () -> lg.f_2<Boolean> = flowFactory

    companion object {
        /**
         * FirstLaunchReader treats this key as true while it is unset.
         */
        val FIRST_LAUNCH_KEY: d_2.a_2<Boolean> = com.vungle.warren.utility.e_2.h("key_is_first_launch_timer_banner")
    }
}
