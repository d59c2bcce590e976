/*
 * Checks the backend API against a processing server started inside the test. The first test sends
 * a whole object-removal job and follows it to the downloaded result: upload ticket, photo upload,
 * run request, the server's push, then the local broadcast. The second test checks that failures
 * come back inside the returned result rather than being thrown. Each test gets its own server,
 * and the After method closes it.
 */
package com.example.apibackend

import com.google.firebase.messaging.FirebaseMessaging
import di.ApiModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.push.PushTransportStandIn
import standins.server.ProcessingServerStandIn
import style.StyleType
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test starts a fresh server here.
     */
    private val server = ProcessingServerStandIn.start(app)

    @After
    fun stop() = server.close()

    @Test
    fun objectRemovalGoesThroughTheServerAndComesBackAsADownloadedResult() {
        PushTransportStandIn.initializeFirebase(app)
        // The token task completes off the test thread, so the main looper is run until it is done
        // before result is read.
        val token = FirebaseMessaging.getInstance().token.also { task -> idleUntil { task.isComplete } }.result
        // The receiver is registered before the job is sent, so the result broadcast cannot arrive
        // unseen.
        val broadcasts = catchBroadcasts(app)

        val answer = sendJob(app, "job-1", token, StyleType.OBJECT_REMOVER.value, pngFile(app, 0xFFFF0000.toInt()))

        assertEquals("accepted", answer["status"])
        val run = server.runRequests.single()
        // The run request carries the job id, the push token and the style value, which is
        // object_remover for this style.
        assertEquals(listOf("job-1", token, "object_remover"), listOf("id", "fcmToken", "style").map { run[it].asString })
        idleUntil { broadcasts.isNotEmpty() }
        assertTrue(broadcasts.single().getBooleanExtra("success", false))
        val folder = File(broadcasts.single().getStringExtra("KEY_DOWNLOADED_ITEMS_PATH")!!)
        // The downloaded result must be placed under the app's own files folder.
        assertTrue(folder.path.startsWith(app.filesDir.path))
        // The input was a single red pixel, so a different colour here shows that the file is the
        // server's output and not the input.
        assertEquals(0xFF00FFFF.toInt(), ImageIO.read(folder.listFiles()!!.single()).getRGB(0, 0))
    }

    /**
     * Both a transport error and a configuration error must surface through exceptionOrNull, with
     * IOException and IllegalStateException respectively.
     */
    @Test
    fun failuresAreReturnedNotThrown() = runBlocking {
        val input = pngFile(app, 0)
        val unknownTicket = ApiModule.provider.provideApi(app).uploadFile(input, server.baseUrl + "/uploads/unknown")
        assertTrue(unknownTicket.exceptionOrNull() is IOException)

        ApiModule.provider.setBaseUrl(app, "")
        assertTrue(ApiModule.provider.provideApi(app).requestUploadTicket().exceptionOrNull() is IllegalStateException)
    }
}
