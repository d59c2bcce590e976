/*
 * Groups a lazily created mask repository, remote source and uploader with two helpers: one
 * fetches the Firebase messaging token and one writes an original bitmap and a mask bitmap to the
 * cache directory.
 */
package ui.mask

import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.messaging.FirebaseMessaging
import data.MaskRemoteSource
import data.MaskUploader
import injection.MaskRepositoryFactory
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.suspendCoroutine

class MaskSaver(val context: Context) {
    lateinit var originalFile: File

    lateinit var maskFile: File

    val maskRepository by lazy { MaskRepositoryFactory.create(context) }

    val downloader by lazy { MaskRemoteSource(context) }

    private val uploader by lazy { MaskUploader(context)  }

    /**
     * Suspends until the token task completes, and yields null instead of throwing when the task
     * fails.
     */
    suspend fun fetchFcmToken(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(TaskCompletionListener(continuation))
    }

    /**
     * Each call overwrites the same two cache file names at JPEG quality 100. originalFile and
     * maskFile stay uninitialized until this has run, and reading them before that throws.
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmaps(originalBitmap: Bitmap, maskBitmap: Bitmap): MaskSaver {
        originalFile = File(context.cacheDir, "originalFile.jpg")
        originalFile.outputStream().use { outputStream ->
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

        maskFile = File(context.cacheDir, "maskFile.jpg")
        maskFile.outputStream().use { outputStream ->
            maskBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        return this
    }

}
