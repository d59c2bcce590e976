package core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

sealed class SaveResult {
    class Failure(val error: Throwable) : SaveResult()
    object NotSaved : SaveResult()
    class Success(val uri: Uri, val file: File?) : SaveResult()
}

/** Keeps edited images in the app's own storage, in a folder named by a string. */
object ImageSaver {

    /** Writes [bitmap] as a PNG into files/<[folder]>/; NotSaved when the bitmap could not be encoded. */
    suspend fun save(bitmap: Bitmap, context: Context, @StringRes folder: Int): SaveResult = withContext(Dispatchers.IO) {
        runCatching {
            val dir = File(context.filesDir, context.getString(folder)).apply { mkdirs() }
            val file = File(dir, "image_${System.currentTimeMillis()}.png")
            val written = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (written) SaveResult.Success(Uri.fromFile(file), file) else SaveResult.NotSaved.also { file.delete() }
        }.getOrElse { SaveResult.Failure(it) }
    }
}

/** Opens [uri] for reading; a failure when it cannot be opened. */
fun openUriStream(uri: Uri, context: Context): Result<InputStream> =
    runCatching { context.contentResolver.openInputStream(uri)!! }
