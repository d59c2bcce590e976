package com.example.apibackend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.ApiModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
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

/** A 1x1 PNG of [argb]. */
fun pngFile(context: Context, argb: Int): File {
    val image = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, argb) }
    return File(context.cacheDir, "input.png").also { ImageIO.write(image, "png", it) }
}

/** What an upload screen does: a ticket, the photo's upload, the run request (the server then pushes its outcome). */
fun sendJob(context: Context, id: String, token: String, style: String, input: File): Map<*, *> = runBlocking {
    val api = ApiModule.provider.provideApi(context)
    val ticket = api.requestUploadTicket().getOrThrow()
    api.uploadFile(input, ticket.name).getOrThrow()
    val body = mapOf("id" to id, "fcmToken" to token, "packageName" to context.packageName, "firstKey" to ticket.id)
    api.uploadRequest<Map<*, *>>(body, Map::class.java, style).getOrThrow()
}
