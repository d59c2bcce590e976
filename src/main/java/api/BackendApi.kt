package api

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.StatusRepository
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

/** An upload slot on the processing server: [id] names the file in a run request, [name] is the URL to PUT it to. */
data class UploadTicket(val id: String, val name: String)

/**
 * Client of the processing server (object removal, photo animation, face swap) at [baseUrl], a setting
 * (see di.ApiModule). Every call runs on the IO dispatcher and returns a failure instead of throwing.
 */
class BackendApi(private val context: Context, private val baseUrl: String?) {
    private val gson = Gson()

    suspend fun requestUploadTicket(): Result<UploadTicket> = call {
        val answer = request("POST", endpoint("upload-tickets")).use { it.readBytes().decodeToString() }
        gson.fromJson(answer, UploadTicket::class.java) ?: throw IOException("empty upload ticket")
    }

    suspend fun uploadFile(file: File, uploadUrl: String): Result<Unit> = call {
        request("PUT", uploadUrl, file.readBytes(), "application/octet-stream").close()
    }

    /** Sends the run request: [body] as JSON for a job of [style]; the server's answer is read as [responseType]. */
    suspend fun <T> uploadRequest(body: Any, responseType: Type, style: String): Result<T> = call {
        val json = gson.toJson(body).toByteArray()
        val answer = request("POST", endpoint("run/" + URLEncoder.encode(style, "UTF-8")), json, "application/json")
            .use { it.readBytes().decodeToString() }
        gson.fromJson<T>(answer, responseType) ?: throw IOException("empty run answer")
    }

    /**
     * A screen's job: [image] copied to the cache file [cacheName] and uploaded, the request [id] recorded in the
     * status store, then run as [style] with the id, push token, package, uploaded file and [fields]. Null when the
     * photo could not be sent (nothing is recorded then); else the run request's outcome.
     */
    suspend fun sendJob(id: String, image: Uri, cacheName: String, style: String, fields: Map<String, String?>): Result<Map<*, *>>? {
        val body = withContext(Dispatchers.IO) {
            runCatching {
                val file = File(context.cacheDir, cacheName)
                context.contentResolver.openInputStream(image)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                val token = Tasks.await(FirebaseMessaging.getInstance().token)
                val ticket = requestUploadTicket().getOrThrow()
                uploadFile(file, ticket.name).getOrThrow()
                mapOf("id" to id, "fcmToken" to token, "packageName" to context.packageName, "firstKey" to ticket.id) + fields
            }.getOrNull()
        } ?: return null
        // recorded before the run request, so its push finds the request to update
        StatusRepository(context).insertRequest(id)
        return uploadRequest(body, Map::class.java, style)
    }

    /** Downloads a result into the app's files (api_backend/<style>/<one folder per url>/) and returns that folder's path. */
    suspend fun download(url: String, style: String): Result<String> = call {
        val dir = File(context.filesDir, "api_backend/${safeName(style)}/${UUID.nameUUIDFromBytes(url.toByteArray())}")
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        val target = File(dir, safeName(URL(url).path.substringAfterLast('/')).ifEmpty { "result" })
        val part = File(dir, target.name + ".part")
        request("GET", url).use { input -> part.outputStream().use { input.copyTo(it) } }
        if (!part.renameTo(target)) throw IOException("cannot write $target")
        dir.path
    }

    private fun endpoint(path: String): String {
        val base = baseUrl?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("the processing server's address is not set")
        return base.trimEnd('/') + "/" + path
    }

    /** Sends one request and returns the answer's body; an HTTP error status is an IOException. */
    private fun request(method: String, url: String, body: ByteArray? = null, contentType: String? = null) =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = method
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
            if (body != null || method != "GET") {
                doOutput = true
                contentType?.let { setRequestProperty("Content-Type", it) }
                outputStream.use { it.write(body ?: ByteArray(0)) }
            }
            if (responseCode !in 200..299) {
                disconnect()
                throw IOException("$method $url: HTTP $responseCode")
            }
            inputStream
        }

    private suspend fun <T> call(block: () -> T): Result<T> = withContext(Dispatchers.IO) { runCatching(block) }

    private fun safeName(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_").trimStart('.')

    private companion object {
        const val TIMEOUT_MS = 30_000
    }
}
