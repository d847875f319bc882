/*
 * Serves fixed byte responses with the JDK's com.sun.net.httpserver on a free loopback port. It
 * also holds two helpers: host mounts a fragment in a fresh Robolectric AppCompatActivity, and
 * idle drains the main looper.
 */
package browser

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** Pages and files served on 127.0.0.1: path to (status, chunks of the body). */
class LocalServer(routes: Map<String, Pair<Int, List<ByteArray>>>) : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port, which url() reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A cached pool lets a slow chunked response run alongside other requests.
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            val (code, chunks) = routes[exchange.requestURI.path] ?: (404 to listOf("missing".toByteArray()))
            // runCatching keeps a client that disconnects mid-body from throwing out of the
            // handler.
            runCatching {
                // The declared length is the sum of the chunks, for example 100 chunks of 1000
                // bytes give 100000.
                exchange.sendResponseHeaders(code, chunks.sumOf { it.size }.toLong())
                // Bodies with several chunks flush each one and pause 30 ms, so 100 chunks stay in
                // flight for about 3 s.
                exchange.responseBody.use { out -> chunks.forEach { out.write(it); out.flush(); if (chunks.size > 1) Thread.sleep(30) } }
            }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}

fun <F : Fragment> host(fragment: F): F {
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}

/**
 * Runs only the tasks already due on the main looper; it does not advance the clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
