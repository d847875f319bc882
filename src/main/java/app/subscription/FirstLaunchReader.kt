package app.subscription

import u0.d_2

object FirstLaunchReader : (d_2) -> Boolean {
    override fun invoke(preferences: d_2): Boolean {
        // An unset key means the first launch has not been recorded, so the default is true.
        return preferences
            .b(IsFirstLaunchTimerBannerUseCase.FIRST_LAUNCH_KEY) ?: true
    }
}
