/*
 * Display data for one video row; as a VideoCollection, its url is the videoId.
 */
package viewobjects

import collections.VideoCollection

data class VideoViewObject(
    val title: String,
    val subTitle: String,
    val videoId: String,
    val length: String,
    val channelThumbnailUrl: String,
    val videoThumbnailUrl: String,
) : VideoCollection {
    override val url get() = videoId
}
