/*
 * Retrofit suspend calls to the YouTube Data API v3. Each call fills the resource path and passes
 * id, API key and part as query parameters.
 */
package youtube

import net.galvivik.helper.feature.calnenor.network.YtChannelItems
import net.galvivik.helper.feature.calnenor.network.YtVideoItems
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface YoutubeApi {

    /**
     * The absolute URL overrides any Retrofit base URL, and {path} picks the endpoint.
     */
    @GET("https://www.googleapis.com/youtube/v3/{path}")
    suspend fun fetchChannelItems(
        @Path("path") path: String,
        @Query("id") channelId: String,
        @Query("key") developerKey: String,
        @Query("part") part: String,
    ): YtChannelItems

    @GET("https://www.googleapis.com/youtube/v3/{path}")
    suspend fun fetchVideoItems(
        @Path("path") path: String,
        @Query("id") videoId: String,
        @Query("key") developerKey: String,
        @Query("part") part: String,
    ): YtVideoItems

}
