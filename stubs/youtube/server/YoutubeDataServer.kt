// Stand-in for the YouTube Data API v3 (videos, channels and their thumbnails), served on 127.0.0.1 from its own records.
package youtube.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.util.Base64

class YoutubeDataServer(private val port: Int) {

    class Video(val id: String, val title: String, val channelId: String, val views: Int, val duration: String)

    val channels = mapOf("UCcooking" to "Home Kitchen", "UCkids" to "Little Songs", "UCmusic" to "Quiet Keys")
    val videos = listOf(
        Video("cookPasta01", "Fresh pasta by hand", "UCcooking", 12_345, "PT12M5S"),
        Video("cookBread02", "Bread without a mixer", "UCcooking", 987, "PT7M"),
        Video("kidsSongs01", "Counting song", "UCkids", 2_500_000, "PT3M20S"),
        Video("kidsDraw002", "Drawing a cat", "UCkids", 45_000, "PT1H2M3S"),
        Video("musicPiano1", "Evening piano", "UCmusic", 310_000, "PT58M"),
        Video("musicGuitr2", "Guitar for sleep", "UCmusic", 1_200, "PT4M13S"),
    ).associateBy { it.id }

    private val thumbnail = Base64.getDecoder()
        .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YGAAAALUASE6aDcJAAAAAElFTkSuQmCC")
    private var server: HttpServer? = null

    fun start() = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() = server?.stop(0)

    val url get() = "http://127.0.0.1:${server!!.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // Reads only id and ignores part and key, which the YouTube Data API v3 requires, and
        // always returns every part.
        val query = exchange.requestURI.query.orEmpty().split('&')
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val ids = query["id"].orEmpty().split(',')
        val base = "http://" + exchange.requestHeaders.getFirst("Host")
        val (type, body) = when {
            path.endsWith("/videos") -> "application/json" to items(ids.mapNotNull { videos[it] }.map { video(it, base) })
            path.endsWith("/channels") -> "application/json" to items(ids.filter { it in channels }.map { channel(it, base) })
            path.endsWith(".png") -> "image/png" to thumbnail
            else -> "text/plain" to null
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    /**
     * Uses kind youtube#listResponse for both lists, where the real API answers
     * youtube#videoListResponse or youtube#channelListResponse.
     */
    private fun items(list: List<JsonObject>) =
        buildJsonObject { put("kind", "youtube#listResponse"); putJsonArray("items") { list.forEach { add(it) } } }
            .toString().toByteArray()

    private fun video(v: Video, base: String) = buildJsonObject {
        put("id", v.id)
        putJsonObject("snippet") {
            put("title", v.title)
            put("channelId", v.channelId)
            put("channelTitle", channels[v.channelId])
            putJsonObject("thumbnails") { putJsonObject("default") { put("url", "$base/vi/${v.id}/default.png") } }
        }
        // Writes viewCount as a JSON number, where the real API gives it as a string.
        putJsonObject("statistics") { put("viewCount", v.views) }
        putJsonObject("contentDetails") { put("duration", v.duration) }
    }

    private fun channel(id: String, base: String) = buildJsonObject {
        put("id", id)
        putJsonObject("snippet") {
            put("title", channels[id])
            putJsonObject("thumbnails") { putJsonObject("default") { put("url", "$base/ch/$id.png") } }
        }
    }
}
