package youtube

import net.galvivik.helper.feature.calnenor.network.YtChannelItems
import net.galvivik.helper.feature.calnenor.network.YtVideoItems
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface YoutubeApi {

    /**
     * The path argument fills {path} in the URL; the others go under the names id, key and part.
     */
    @f_2("https://www.googleapis.com/youtube/v3/{path}")
    suspend fun fetchChannelItems(
        @s_2("path") path: String,
        @t_2("id") channelId: String,
        @t_2("key") developerKey: String,
        @t_2("part") part: String,
    ): YtChannelItems

    @f_2("https://www.googleapis.com/youtube/v3/{path}")
    suspend fun fetchVideoItems(
        @s_2("path") path: String,
        @t_2("id") videoId: String,
        @t_2("key") developerKey: String,
        @t_2("part") part: String,
    ): YtVideoItems

}
