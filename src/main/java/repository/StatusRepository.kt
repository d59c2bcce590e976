package repository

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.StatusRecord
import model.StatusType
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * The processing requests of this device (id, status, result path, date), kept in a JSON file in the
 * app's files folder. A request is recorded when it is sent ([insertRequest]) and updated when its
 * push arrives ([updateStatus]); the photo-animate queue and daily limits read them ([getRequests]).
 */
class StatusRepository(context: Context) {
    private val file = File(context.applicationContext.filesDir, FILE_NAME)

    /** Records a sent request as IN_PROGRESS (replacing a record with the same id). */
    suspend fun insertRequest(id: String, date: Date = Date()) = edit { records ->
        records.removeAll { it.id == id }
        records.add(StatusRecord(id, StatusType.IN_PROGRESS, null, date.time))
    }

    /** Sets the status of a recorded request; a null [path] or [date] keeps the stored one. Unknown ids are ignored. */
    suspend fun updateStatus(id: String?, status: StatusType, path: String? = null, date: Date? = null) = edit { records ->
        val index = records.indexOfFirst { it.id == id }
        if (index >= 0) {
            val old = records[index]
            records[index] = old.copy(status = status, path = path ?: old.path, date = date?.time ?: old.date)
        }
    }

    /** The recorded requests, oldest first; only those in [status] when it is given. */
    suspend fun getRequests(status: StatusType? = null): List<StatusRecord> = withContext(Dispatchers.IO) {
        synchronized(LOCK) { read() }.filter { status == null || it.status == status }
    }

    private suspend fun edit(change: (MutableList<StatusRecord>) -> Unit) = withContext(Dispatchers.IO) {
        synchronized(LOCK) {
            val records = read()
            change(records)
            val tmp = File(file.path + ".tmp")
            tmp.writeText(gson.toJson(records))
            if (!tmp.renameTo(file)) throw IOException("cannot write $file")
        }
    }

    private fun read(): MutableList<StatusRecord> {
        if (!file.exists()) return mutableListOf()
        return try {
            gson.fromJson<List<StatusRecord>>(file.readText(), LIST_TYPE).orEmpty().filterNotNull().toMutableList()
        } catch (e: JsonParseException) {
            // A damaged store starts afresh rather than blocking every later request.
            Log.w(TAG, "unreadable $file, starting empty", e)
            mutableListOf()
        }
    }

    private companion object {
        const val TAG = "StatusRepository"
        const val FILE_NAME = "api_backend_requests.json"
        val LOCK = Any()
        val LIST_TYPE = object : TypeToken<List<StatusRecord>>() {}.type
        val gson = Gson()
    }
}
