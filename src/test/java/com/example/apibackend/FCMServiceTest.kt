/*
 * Checks how FCMService handles the server's pushes. In the first test a stored request is sent as
 * a real job. The push that comes back must mark the request completed, save its result, and post
 * a notification whose tap opens the launcher with the deep-link data. The second test feeds
 * pushes straight into the service and checks three failure cases. Each must broadcast failure
 * with no download path, and the stored statuses must change only where the push itself reports a
 * failure. Both tests share the request store through StatusRepository.
 */
package com.example.apibackend

import android.app.Notification
import android.app.NotificationManager
import android.os.Parcel
import androidx.core.os.BundleCompat
import com.example.apibackend.data.ApiBackendDeeplinkData
import com.example.apibackend.service.FCMService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import model.StatusType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.StatusRepository
import standins.push.PushTransportStandIn
import standins.server.ProcessingServerStandIn
import style.StyleType
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = ProcessingServerStandIn.start(app)
    private val store = StatusRepository(app)

    @After
    fun stop() = server.close()

    @Test
    fun animationResultIsRecordedAndNotifiedWithATapThatOpensTheApp() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!
        // The request is stored before the job is sent, so the push for anim-1 has a record to
        // update.
        runBlocking { store.insertRequest("anim-1") }

        // The job is sent with the push transport's token, so the server's answer reaches this
        // app's service.
        sendJob(app, "anim-1", PushTransportStandIn.token(app), StyleType.ANIMATIONER.value, pngFile(app, 0xFF000000.toInt()))
        val manager = app.getSystemService(NotificationManager::class.java)
        // The test waits for the notification and only then checks the record and the saved file.
        idleUntil { shadowOf(manager).getNotification(FCMService.FCM_PHOTO_NOTIFICATION_ID) != null }

        val record = runBlocking { store.getRequests() }.single()
        assertEquals(StatusType.COMPLETED, record.status)
        assertTrue(File(record.path!!, "result.png").isFile)
        // The channel id is the package name followed by FCM_CHANNEL_ID.
        val channel = manager.getNotificationChannel(app.packageName + FCMService.FCM_CHANNEL_ID)
        assertEquals("Processing results", channel.name)
        val notification = shadowOf(manager).getNotification(FCMService.FCM_PHOTO_NOTIFICATION_ID)
        assertEquals("Photo Studio", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(resources.R.string.api_backend_notification_description_photo_animate),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(resources.R.drawable.ic_notification, notification.smallIcon.resId)

        // savedIntent is the intent wrapped in the notification's content PendingIntent, which is
        // the intent a tap would launch.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(launcher, tap.component)
        // The extras are written to a Parcel and read back from position 0 with the class loader
        // of ApiBackendDeeplinkData. This makes the deep-link data go through real unparcelling,
        // as it would on the way to another activity.
        val parcel = Parcel.obtain().apply { writeBundle(tap.extras); setDataPosition(0) }
        val extras = parcel.readBundle(ApiBackendDeeplinkData::class.java.classLoader)!!
        val data = BundleCompat.getParcelable(extras, FCMService.KEY_API_BACKEND_DEEPLINK_DATA, ApiBackendDeeplinkData::class.java)
        // The deep link carries the result folder, the style value and the status name.
        assertEquals(ApiBackendDeeplinkData(record.path!!, "animationer", "COMPLETED"), data)
    }

    @Test
    fun failedJobsMissingFieldsAndFailedDownloadsBroadcastFailure() {
        // All three ids are stored first, so each push updates an existing record.
        runBlocking { listOf("failed", "no-url", "lost").forEach { store.insertRequest(it) } }
        val broadcasts = catchBroadcasts(app)
        // There are three failure cases: a push with status failed, a success push with no url,
        // and a success push whose url the server has no file for.
        val pushes = listOf(
            mapOf("id" to "failed", "status" to "failed", "style" to StyleType.FACE_SWAP.value),
            mapOf("id" to "no-url", "status" to "success", "style" to StyleType.OBJECT_REMOVER.value),
            mapOf("id" to "lost", "status" to "success", "style" to StyleType.FACE_SWAP.value,
                "url" to server.baseUrl + "/results/lost/result.png"),
        )
        for (data in pushes) {
            // A new service is created through its lifecycle for each push.
            val service = Robolectric.buildService(FCMService::class.java).create().get()
            service.onMessageReceived(RemoteMessage.Builder("test@fcm.googleapis.com").setData(data).build())
            // The loop waits until this push's own broadcast has arrived before sending the next,
            // so there is one broadcast per push and they stay in order.
            idleUntil { broadcasts.size == pushes.indexOf(data) + 1 }
        }

        // The default of true makes a broadcast that has no success extra fail this check.
        assertTrue(broadcasts.none { it.getBooleanExtra("success", true) || it.hasExtra("KEY_DOWNLOADED_ITEMS_PATH") })
        val statuses = runBlocking { store.getRequests() }.associate { it.id to it.status }
        // A failed download leaves lost as IN_PROGRESS, while the failed push and the push with no
        // url mark their requests FAILED.
        assertEquals(mapOf("failed" to StatusType.FAILED, "no-url" to StatusType.FAILED, "lost" to StatusType.IN_PROGRESS), statuses)
    }
}
