package data

import android.content.Context
import api.BackendApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.MaskOptions
import model.StatusType
import outcome.UploadResult
import repository.StatusRepository
import style.StyleType
import upload.UploadRequest
import upload.UploadResponse
import java.io.File
import java.lang.reflect.Type

/** The object remover's calls to the processing server. */
class MaskRepository(private val api: BackendApi) {
    suspend fun requestUploadTicket() = api.requestUploadTicket()

    suspend fun uploadFile(file: File, uploadUrl: String) = api.uploadFile(file, uploadUrl)

    /** Sends the run request as an object-removal job. */
    suspend fun uploadRequest(body: UploadRequest, responseType: Type): Result<UploadResult> =
        api.uploadRequest<UploadResponse>(body, responseType, StyleType.OBJECT_REMOVER.value)
}

/** The requests recorded on this device, for the request limits, and the results downloaded. */
class MaskRemoteSource(context: Context) {
    private val store = StatusRepository(context)

    /** True when [limit] other requests were sent within the last day. */
    suspend fun shouldSkip(id: String, limit: Long): Boolean =
        store.getRequests().count { it.id != id && it.date > System.currentTimeMillis() - DAY_MS } >= limit

    /** True when [limit] other requests are still being processed. */
    suspend fun shouldStop(id: String, limit: Long): Boolean =
        store.getRequests(StatusType.IN_PROGRESS).count { it.id != id } >= limit

    /** The result files in the downloaded folder [path], by name. */
    fun load(path: String, options: MaskOptions): Flow<List<File>> = flow {
        emit(File(path).listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty())
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}

/** The mask files' uploader (the uploads go through [MaskRepository.uploadFile]). */
class MaskUploader(val context: Context)
