package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.module.photocore.MyCreationActivity.Companion.DirectoryType

/** The outcome of a save into a module's picture folder. */
sealed class SaveResult {
    /** [uri] is the app's shareable content uri of the saved [file]. */
    class Success(val uri: Uri, val file: File?) : SaveResult()
    object PermissionRequired : SaveResult()
    class Failure(val error: Exception) : SaveResult()
}

/** Saves images into Pictures/<module folder>, the folder each module's creations are listed from. */
object ImageSaver {

    /** The public Pictures/<name of [folderName]> folder (under the root the FileProvider shares from). */
    fun folder(context: Context, @StringRes folderName: Int): File =
        File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/${context.getString(folderName)}")

    /** The content uri under which the app shares [file]. */
    fun shareUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    /** Copies [file] into the module's folder as [fileName]. */
    suspend fun save(file: File, context: Context, @StringRes folderName: Int, fileName: String?): SaveResult =
        save(Uri.fromFile(file), context, folderName, fileName)

    /**
     * Copies the image at [uri] (a content or file uri, or a plain path) into the module's folder as
     * [fileName] (by default a name from the time). Up to Android 9 this needs WRITE_EXTERNAL_STORAGE.
     */
    suspend fun save(uri: Uri, context: Context, @StringRes folderName: Int, fileName: String?): SaveResult =
        write(context, folderName, fileName, MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty { "jpg" }) { output ->
            val input = if (uri.scheme == null) File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri)!!
            input.use { it.copyTo(output) }
        }

    /** Saves [bitmap] into the collage's folder. */
    suspend fun saveBitmap(bitmap: Bitmap, context: Context): SaveResult =
        saveBitmap(bitmap, context, DirectoryType.COLLAGE.folderName, null)

    /** Saves [bitmap] as a PNG the way [save] copies an image. */
    suspend fun saveBitmap(bitmap: Bitmap, context: Context, @StringRes folderName: Int, fileName: String?): SaveResult =
        write(context, folderName, fileName, "png") { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** Writes a new image of [extension] into the module's folder through [writeTo]. */
    private suspend fun write(
        context: Context, @StringRes folderName: Int, fileName: String?, extension: String, writeTo: (OutputStream) -> Unit,
    ): SaveResult {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) return SaveResult.PermissionRequired
        return withContext(Dispatchers.IO) {
            try {
                val file = File(folder(context, folderName).apply { mkdirs() }, fileName ?: "IMG_${System.currentTimeMillis()}.$extension")
                file.outputStream().use(writeTo)
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                SaveResult.Success(shareUri(context, file), file)
            } catch (e: Exception) {
                SaveResult.Failure(e)
            }
        }
    }
}
