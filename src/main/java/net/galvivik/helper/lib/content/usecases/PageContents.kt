/*
 * Reads a page body, fetching it when the given body is blank, and matches quoted link attributes
 * whose path ends in a known extension. It builds one download entry for each distinct absolute
 * file URL.
 */
package net.galvivik.helper.lib.content.usecases

import content.ContentResult
import content.DownloadContent
import java.net.HttpURLConnection
import java.net.URL

/** Finds the media files that a page links to (src, href, og:* content), by their extensions. */
internal object PageContents {
    private val LINK = Regex("""(?:src|href|content)\s*=\s*["']([^"'#?]+\.(\w{2,4}))(?:\?[^"']*)?["']""", RegexOption.IGNORE_CASE)
    private val TYPES = mapOf(
        "video" to listOf("mp4", "webm", "mkv", "3gp", "mov"),
        "audio" to listOf("mp3", "m4a", "aac", "ogg", "wav"),
        "image" to listOf("jpg", "jpeg", "png", "gif", "webp"),
    )

    fun find(url: String, pageBody: String, cookie: String = ""): ContentResult {
        val body = pageBody.ifBlank { fetch(url, cookie) }
        val contents = LINK.findAll(body).mapNotNull { match ->
            val ext = match.groupValues[2].lowercase()
            // Extensions outside the three lists are skipped.
            val type = TYPES.entries.firstOrNull { ext in it.value }?.key ?: return@mapNotNull null
            val fileUrl = URL(URL(url), match.groupValues[1].replace("&amp;", "&")).toString()
            DownloadContent(fileUrl.substringAfterLast('/'), listOf(DownloadContent.File(fileUrl, "$type/$ext")))
        }.distinctBy { it.files.first().url }.toList()
        return if (contents.isEmpty()) ContentResult.Empty(1) else ContentResult.Found(contents)
    }

    private fun fetch(url: String, cookie: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (cookie.isNotEmpty()) connection.setRequestProperty("Cookie", cookie)
        // An error status makes inputStream throw, and the failure reaches the caller.
        return connection.inputStream.use { it.reader().readText() }
    }
}
