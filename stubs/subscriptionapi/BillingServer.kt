// Stand-in for the billing service's order-info API: every order and subscription is unpaid unless a test calls setPaid.
package subscriptionapi

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class BillingServer(port: Int = 8765) {
    private val paid = HashSet<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val id = query["invoiceId"] ?: query["id"].orEmpty()
            val isPaid = synchronized(paid) { id in paid }
            val body = when (exchange.requestURI.path) {
                "/order" -> if (isPaid) """{"status":true,"result":{"subscription":{"status":"A"}}}"""
                else """{"status":false,"result":{"subscription":{}},"error":"Order $id is not paid"}"""
                else -> if (isPaid) """{"success":true,"invoice":{"id":"$id","status":"paid"},"subscription":{"id":"$id","active":true,"email":"${query["email"].orEmpty()}"}}"""
                else """{"success":false,"invoice":{"id":"$id","status":"open"},"error":{"message":"Order $id is not paid"}}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun setPaid(id: String) = synchronized(paid) { paid.add(id) }

    fun stop() = server.stop(0)
}
