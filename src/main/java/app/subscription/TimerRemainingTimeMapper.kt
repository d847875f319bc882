package app.subscription

object TimerRemainingTimeMapper : suspend (Long) -> lg.f_2<Long> {
    override suspend fun invoke(startedTime: Long): lg.f_2<Long> {
        // Start time plus timeout minus now. Zero or below means the timer has expired.
        return lg.i_2(startedTime + GetStateTimerBannerUseCase.TIMEOUT_DURATION - System.currentTimeMillis())
    }
}
