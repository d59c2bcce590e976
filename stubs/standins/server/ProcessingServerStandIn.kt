// Stand-in for the processing server (object removal, photo animation, face swap). It is NOT an AI
// model: it takes upload tickets, uploads and run requests over HTTP on this machine's loopback
// address and a free port, records them, makes the result by a plain transformation (the colours
// of the uploaded image inverted) and answers with a push {id, status, url, style} to the token in
// the run request, through the push transport stand-in. An unknown upload or a failed step answers
// status "failed". start() points the app's server-address setting (di.ApiModule) at it.
package standins.server

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import di.ApiModule
import standins.push.PushTransportStandIn
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class ProcessingServerStandIn private constructor(private val context: Context) : Closeable {
    private val gson = Gson()
    private val store: File = Files.createTempDirectory("processing-server").toFile()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "processing-server").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Ticket id -> uploaded file (absent until its PUT arrives). */
    private val tickets = ConcurrentHashMap<String, File>()
    private val issued = ConcurrentHashMap.newKeySet<String>()

    /** Request id -> its result. */
    private val results = ConcurrentHashMap<String, File>()

    /** The run requests received, as sent ("style" added). */
    val runRequests: MutableList<JsonObject> = CopyOnWriteArrayList()

    val baseUrl: String = "http://${InetAddress.getLoopbackAddress().hostAddress}:${http.address.port}"

    init {
        http.executor = worker
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        when {
            exchange.requestMethod == "POST" && path == listOf("upload-tickets") -> {
                val id = UUID.randomUUID().toString()
                issued.add(id)
                reply(exchange, 200, gson.toJson(mapOf("id" to id, "name" to "$baseUrl/uploads/$id")))
            }
            exchange.requestMethod == "PUT" && path.size == 2 && path[0] == "uploads" && path[1] in issued -> {
                val file = File(store, "upload-${path[1]}")
                exchange.requestBody.use { input -> file.outputStream().use { input.copyTo(it) } }
                tickets[path[1]] = file
                reply(exchange, 200, "{}")
            }
            exchange.requestMethod == "POST" && path.size == 2 && path[0] == "run" -> run(exchange, path[1])
            exchange.requestMethod == "GET" && path.size == 3 && path[0] == "results" && path[2] == RESULT -> {
                val file = results[path[1]]
                if (file != null) {
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
                } else {
                    reply(exchange, 404, "{}")
                }
            }
            else -> reply(exchange, 404, "{}")
        }
    }

    /** Accepts a run request, answers it, then makes the result and pushes the outcome. */
    private fun run(exchange: HttpExchange, style: String) {
        val body = try {
            gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val id = body?.get("id")?.asString
        val token = body?.get("fcmToken")?.asString
        if (body == null || id == null || token == null) {
            reply(exchange, 400, "{}")
            return
        }
        body.addProperty("style", style)
        runRequests.add(body)
        reply(exchange, 200, gson.toJson(mapOf("id" to id, "status" to "accepted")))

        val input = body.get("firstKey")?.asString?.let { tickets[it] }
        val url = input?.let {
            try {
                transform(it, id)
            } catch (e: Exception) {
                null
            }
        }
        val push = mutableMapOf("id" to id, "style" to style, "status" to if (url != null) "success" else "failed")
        url?.let { push["url"] = it }
        PushTransportStandIn.send(context, token, push)
    }

    /** Inverts the colours of the uploaded image into a PNG; null when it is not a readable image. */
    private fun transform(input: File, id: String): String? {
        val image = input.readBytes().let { ImageIO.read(ByteArrayInputStream(it)) } ?: return null
        for (x in 0 until image.width) {
            for (y in 0 until image.height) {
                val argb = image.getRGB(x, y)
                image.setRGB(x, y, (argb and 0xFF000000.toInt()) or (argb.inv() and 0xFFFFFF))
            }
        }
        val file = File(store, "result-${UUID.randomUUID()}.png")
        if (!ImageIO.write(image, "png", file)) return null
        results[id] = file
        return "$baseUrl/results/${URLEncoder.encode(id, "UTF-8")}/$RESULT"
    }

    private fun reply(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() {
        http.stop(0)
        worker.shutdownNow()
        store.deleteRecursively()
    }

    companion object {
        private const val RESULT = "result.png"

        /** Starts a server on a free loopback port and makes it the app's processing server. */
        fun start(context: Context): ProcessingServerStandIn =
            ProcessingServerStandIn(context.applicationContext).also {
                ApiModule.provider.setBaseUrl(context, it.baseUrl)
            }
    }
}
