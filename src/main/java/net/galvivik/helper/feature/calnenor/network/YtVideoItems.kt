/*
 * Models a list of video items read with kotlinx.serialization, each with a snippet, statistics
 * and content details. The thumbnails reuse the YtChannelEntity snippet type, and the duration
 * stays a raw string.
 */
package net.galvivik.helper.feature.calnenor.network

import kotlinx.serialization.Serializable

@Serializable
data class YtVideoItems(val items: List<Item>) {
    @Serializable
    data class Item(val snippet: Snippet, val statistics: Statistics, val contentDetails: ContentDetails)

    @Serializable
    data class Snippet(val title: String, val channelId: String, val channelTitle: String, val thumbnails: YtChannelEntity.Snippet.Thumbnails)

    @Serializable
    data class Statistics(val viewCount: Int)

    @Serializable
    data class ContentDetails(val duration: String)
}
