package utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

sealed class SaveResult {
    class Failure(val error: Throwable) : SaveResult()
    object PermissionRequired : SaveResult()
    class Success(val uri: Uri) : SaveResult()
}

/** Puts images into the device's public Pictures/<folder>. */
object ImageSaver {

    /** Copies [file] into Pictures/<[folder]>/[fileName]: through MediaStore from Android 10, else as a file (needs the storage permission). */
    suspend fun save(file: File, context: Context, @StringRes folder: Int, fileName: String): SaveResult = withContext(Dispatchers.IO) {
        val dir = Environment.DIRECTORY_PICTURES + File.separator + context.getString(folder)
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/" + file.extension.replace("jpg", "jpeg"))
                    put(MediaStore.Images.Media.RELATIVE_PATH, dir)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
                SaveResult.Success(uri)
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                SaveResult.PermissionRequired
            } else {
                @Suppress("DEPRECATION")
                val target = File(Environment.getExternalStorageDirectory(), dir + File.separator + fileName)
                SaveResult.Success(Uri.fromFile(file.copyTo(target, overwrite = true)))
            }
        }.getOrElse { SaveResult.Failure(it) }
    }
}
