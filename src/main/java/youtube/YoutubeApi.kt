package youtube

import net.galvivik.helper.feature.calnenor.network.YtChannelItems
import net.galvivik.helper.feature.calnenor.network.YtVideoItems
import to.f_2
import to.s_2
import to.t_2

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
