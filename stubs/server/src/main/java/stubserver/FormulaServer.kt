/*
 * Stand-in for the app's formulas and terms server, which is not to be had: serves the JSON lists the view
 * models read, GET /formulas/<language> and GET /terms/<language>, from the data files beside it
 * (stubs/server/data/<formulas|terms>_<language>.json, English where a language has none), with an ETag
 * that changes when a file changes. A request without the app's secret-code header is refused.
 */
package stubserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest

class FormulaServer(private val dataDir: File = File("stubs/server/data")) {
    private var server: HttpServer? = null

    /** Listens on this machine at the port of [baseUrl], the app's server_url setting. */
    fun start(baseUrl: String): FormulaServer = apply {
        server = bind(URI(baseUrl).port).apply {
            createContext("/") { exchange ->
                val parts = exchange.requestURI.path.trim('/').split('/')
                val file = if (parts.size == 2 && parts[0] in setOf("formulas", "terms")) {
                    File(dataDir, "${parts[0]}_${parts[1]}.json").takeIf { it.exists() } ?: File(dataDir, "${parts[0]}_en.json")
                } else null
                val (status, body) = when {
                    exchange.requestHeaders.getFirst("iC9k2w") == null -> 403 to "{\"error\":\"forbidden\"}".toByteArray()
                    file == null || !file.exists() -> 404 to "{\"error\":\"not found\"}".toByteArray()
                    else -> 200 to file.readBytes()
                }
                if (status == 200) {
                    val digest = MessageDigest.getInstance("SHA-1").digest(body).joinToString("") { "%02x".format(it) }
                    exchange.responseHeaders.add("ETag", "\"$digest\"")
                }
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /** Waits a little for the port while another run on this machine still holds it. */
    private fun bind(port: Int): HttpServer {
        repeat(100) {
            try {
                return HttpServer.create(InetSocketAddress("localhost", port), 0)
            } catch (e: java.net.BindException) {
                Thread.sleep(100)
            }
        }
        return HttpServer.create(InetSocketAddress("localhost", port), 0)
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
