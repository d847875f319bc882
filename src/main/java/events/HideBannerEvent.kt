package events

/** Sent when Pro becomes active: the screens hide their ad banner. */
object HideBannerEvent
