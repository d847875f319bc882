package events

object HideBannerEvent
