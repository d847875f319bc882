/*
 * Wrapper for a response whose items array holds channel entities.
 */
package net.galvivik.helper.feature.calnenor.network

import kotlinx.serialization.Serializable

@Serializable
data class YtChannelItems(val items: List<YtChannelEntity>)
