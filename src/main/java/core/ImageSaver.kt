package core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ImageSaver as Saver

/** The object remover's form of utils.SaveResult; NotSaved is a save that produced nothing. */
sealed class SaveResult {
    class Failure(val error: Throwable) : SaveResult()
    object NotSaved : SaveResult()
    class Success(val uri: Uri, val file: File?) : SaveResult()
}

/** The object remover's saver of its working result; utils.ImageSaver saves into Pictures. */
object ImageSaver {

    /**
     * Keeps [bitmap] as the module's working file in the app's cache (under the FileProvider root
     * "working/<name of [folder]>"); the result dialog's Save copies it into Pictures/<that name>.
     */
    suspend fun save(bitmap: Bitmap, context: Context, @StringRes folder: Int): SaveResult = withContext(Dispatchers.IO) {
        try {
            val file = File(File(context.cacheDir, "working/${context.getString(folder)}").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            SaveResult.Success(Saver.shareUri(context, file), file)
        } catch (e: Exception) {
            SaveResult.Failure(e)
        }
    }
}

/** Opens [uri] for reading; a failure when it cannot be opened. */
fun openUriStream(uri: Uri, context: Context): Result<InputStream> =
    runCatching { context.contentResolver.openInputStream(uri)!! }
