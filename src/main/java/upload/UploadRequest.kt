package upload

import outcome.UploadResult
import java.util.UUID

/** The object-removal run request: the photo ([firstKey]) and its mask ([secondKey]) as uploaded, and where to push the result. */
class UploadRequest {
    val id: String = UUID.randomUUID().toString()
    var fcmToken: String? = null
    var packageName: String? = null
    var firstKey: String? = null
    var secondKey: String? = null
}

/** The server's answer to a run request. */
class UploadResponse(override val id: String?, val status: String?) : UploadResult
