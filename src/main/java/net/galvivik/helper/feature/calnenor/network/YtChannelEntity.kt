/*
 * Serializable channel model holding the id and the default thumbnail URL; no field has a default
 * value, so decoding fails if any field is missing.
 */
package net.galvivik.helper.feature.calnenor.network

import kotlinx.serialization.Serializable

@Serializable
data class YtChannelEntity(
    val id: String,
    val snippet: Snippet
) {
    @Serializable
    data class Snippet(val thumbnails: Thumbnails) {
        @Serializable
        data class Thumbnails(
            val default: Default
        )

        @Serializable
        data class Default(val url: String)
    }
}
