/*
 * Builds YouTube video collections for a fixed set of categories and exposes them as a flow of
 * (category, videos) pairs returned by the base class's createFlow. sourceFactory supplies a
 * FlowFactory that emits one pair per enum value, in declaration order. For each category, URLs
 * from a string-array resource are turned into video IDs, and the video and its channel are
 * fetched from the API. View counts and durations are then formatted into display strings. Any
 * exception stops the flow without reaching collectors, so the remaining categories are not
 * emitted.
 */
package calnenor

import android.content.Context
import app.files.BaseFlowViewModel
import com.example.savefromNew.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import util.formatIsoDuration
import viewobjects.VideoViewObject
import youtube.YoutubeApi
import kotlin.time.Duration

class GetYtVideoCollectionsUseCase(
    private val context: Context,
    private val api: YoutubeApi
) :
    BaseFlowViewModel<Unit, Pair<GetYtVideoCollectionsUseCase.VideoCollectionType, List<VideoViewObject>>>(), VideoCollectionsUseCase {

    override fun getCollections() = createFlow()

    /**
     * Declaration order sets the emission order: COOKING, then FOR_CHILDREN, then MUSIC.
     */
    enum class VideoCollectionType {
        COOKING, 
        FOR_CHILDREN,
        MUSIC
    }

    override fun sourceFactory(): () -> Flow<Pair<VideoCollectionType, List<VideoViewObject>>> =
        FlowFactory()

    private inner class FlowFactory :
        Function0<Flow<Pair<VideoCollectionType, List<VideoViewObject>>>> {

        // Emits one collection per type; errors end the flow silently.
        override fun invoke(): Flow<Pair<VideoCollectionType, List<VideoViewObject>>> =
            flow {
                // Categories are fetched one after another, so a failure while building COOKING
                // means no pair is emitted at all.
                VideoCollectionType.values()
                    .forEach {
                        emit(Pair(it, getYtVideoViewObjects(it)))
                    }
            }.catch { }
    }

    /**
     * Makes one video request and one channel request per URL, sequentially, and returns the
     * videos in resource order.
     */
    private suspend fun getYtVideoViewObjects(videoCollection: VideoCollectionType): List<VideoViewObject> {
        val videosFromVideoCollection: MutableList<VideoViewObject> =
            mutableListOf()

        val videoIds = when (videoCollection) {
            VideoCollectionType.COOKING ->
                context.resources.getStringArray(R.array.cooking_url_video_collection)
            VideoCollectionType.FOR_CHILDREN ->
                context.resources.getStringArray(R.array.for_children_url_video_collection)
            VideoCollectionType.MUSIC ->
                context.resources.getStringArray(R.array.music_url_video_collection)
        }

        videoIds.forEach { url ->
            val videoIdFromUrl = url.substringAfter("https://youtu.be/")
            val apiKey = context.getString(R.string.yt_api_key)
            val videoResponse = api.fetchVideoItems(
                "videos", videoIdFromUrl, apiKey,
                "snippet,statistics,contentDetails"
            )
            // Only the first returned item is used; an empty items list throws here, and the
            // flow's catch absorbs it.
            val videoItemObject = videoResponse.items[0]
            val channelResponse = api.fetchChannelItems(
                "channels",
                videoItemObject.snippet.channelId,
                apiKey,
                "snippet"
            )
            val channelItemObject = channelResponse.items[0]

            val duration = getDurationString(videoItemObject.contentDetails.duration)
            val viewCount = getViewsString(videoItemObject.statistics.viewCount)

            videosFromVideoCollection.add(
                VideoViewObject(
                    title = videoItemObject.snippet.title,
                    subTitle =
                        context.resources.getString(
                            R.string.video_collections_formatted_subtitle,
                            videoItemObject.snippet.channelTitle,
                            viewCount
                        ),
                    videoId = url,
                    length = duration,
                    channelThumbnailUrl = channelItemObject.snippet.thumbnails.default.url,
                    videoThumbnailUrl = videoItemObject.snippet.thumbnails.default.url,

                )
            )
        }
        return videosFromVideoCollection
    }

    /**
     * Counts of 1,000 or more are scaled before formatting, e.g. 1,500 passes 1.5 to the thousand
     * format and 2,500,000 passes 2.5 to the million format. The plural form is always chosen from
     * the unscaled count.
     */
    private fun getViewsString(viewCount: Int): String {
        return when {
            viewCount < 1_000 -> "$viewCount"
            viewCount in 1_000..999_999 -> {
                val divisor = 1_000.toDouble()
                val value = viewCount / divisor
                String.format(
                    context.resources.getString(R.string.video_collections_formatted_thousand),
                    value,
                )
            }
            else -> {
                val divisor = 1_000_000.toDouble()
                val value = viewCount / divisor
                String.format(
                    context.resources.getString(R.string.video_collections_formatted_million),
                    value,
                )
            }
        }.plus(" ").plus(
            context.resources.getQuantityString(
                R.plurals.video_collections_views,
                viewCount
            )
        )
    }

    private fun getDurationString(duration: String): String {
        // Parses an ISO-8601 duration such as "PT4M13S" into 253000 ms before formatting.
        return Duration.parse(duration).inWholeMilliseconds.formatIsoDuration()
    }
}
