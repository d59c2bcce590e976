package core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import java.io.File
import java.io.InputStream
import utils.ImageSaver as Saver
import utils.SaveResult as SaverResult

/** The object remover's form of utils.SaveResult: a save that needs a permission it lacks is NotSaved. */
sealed class SaveResult {
    class Failure(val error: Throwable) : SaveResult()
    object NotSaved : SaveResult()
    class Success(val uri: Uri, val file: File?) : SaveResult()
}

/** The object remover's entry to utils.ImageSaver, the one image saver. */
object ImageSaver {

    /** Saves [bitmap] into the module's folder named by [folder]. */
    suspend fun save(bitmap: Bitmap, context: Context, @StringRes folder: Int): SaveResult =
        when (val result = Saver.saveBitmap(bitmap, context, folder, null)) {
            is SaverResult.Success -> SaveResult.Success(result.uri, result.file)
            SaverResult.PermissionRequired -> SaveResult.NotSaved
            is SaverResult.Failure -> SaveResult.Failure(result.error)
        }
}

/** Opens [uri] for reading; a failure when it cannot be opened. */
fun openUriStream(uri: Uri, context: Context): Result<InputStream> =
    runCatching { context.contentResolver.openInputStream(uri)!! }
