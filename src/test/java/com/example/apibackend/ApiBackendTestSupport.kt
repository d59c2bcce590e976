package com.example.apibackend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.ApiModule
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/** Runs the main looper until [condition] holds (the push, downloads and broadcasts cross threads). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The INTENT_ACTION_FCM broadcasts from now on. */
fun catchBroadcasts(context: Context): List<Intent> {
    val received = CopyOnWriteArrayList<Intent>()
    LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received.add(intent)
        }
    }, IntentFilter("INTENT_ACTION_FCM"))
    return received
}

/** A [size]x[size] PNG of [argb], written to [name] in the cache folder. */
fun pngFile(context: Context, argb: Int, name: String = "input.png", size: Int = 1): File =
    pngFile(context, name, size, size) { _, _ -> argb }

/** A [w]x[h] PNG whose pixel (x, y) is [argbAt], written to [name] in the cache folder. */
fun pngFile(context: Context, name: String, w: Int, h: Int, argbAt: (Int, Int) -> Int): File {
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB).apply {
        for (x in 0 until w) for (y in 0 until h) setRGB(x, y, argbAt(x, y))
    }
    return File(context.cacheDir, name).also { ImageIO.write(image, "png", it) }
}

/** FileProvider keeps each authority's roots, which lie in this test's own storage folder. */
fun clearFileProviderCache() {
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
}

/** Puts back the SDK_INT of the configured Robolectric SDK after a test set another one. */
fun restoreSdkInt() {
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", RuntimeEnvironment.getApiLevel())
}

/** What an upload screen does: a ticket, the photo's upload, the run request (the server then pushes its outcome). */
fun sendJob(context: Context, id: String, token: String, style: String, input: File): Map<*, *> = runBlocking {
    val api = ApiModule.provider.provideApi(context)
    val ticket = api.requestUploadTicket().getOrThrow()
    api.uploadFile(input, ticket.name).getOrThrow()
    val body = mapOf("id" to id, "fcmToken" to token, "packageName" to context.packageName, "firstKey" to ticket.id)
    api.uploadRequest<Map<*, *>>(body, Map::class.java, style).getOrThrow()
}
