/*
 * Checks the module's rules below the screens. It covers how `MaskProcessor` locates a cropped or
 * drawn selection in the original and builds a mask. It also covers the order of `GalnoRioAction`
 * events from `GalnoRioViewModel.launchObjectRemoval`, and which message each failure (upload,
 * push, selection not found) ends in. It also runs the rewarded-ad gate under a plain
 * `Application`. A processing server is started with each test instance, replaced mid-test where
 * one test needs it restarted, and closed in `stop`.
 */
package lib.module.objectremovermodule

import ads.AdStandIn
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.example.apibackend.idleUntil
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.runBlocking
import lib.module.objectremovermodule.presentation.GalnoRioAction
import lib.module.objectremovermodule.presentation.GalnoRioMainActivity
import lib.module.objectremovermodule.presentation.GalnoRioModuleProcessFragment
import lib.module.objectremovermodule.presentation.GalnoRioViewModel
import mask.MaskProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import outcome.ErrorInfo
import standins.push.PushTransportStandIn
import standins.server.ProcessingServerStandIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ObjectRemoverRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the instance is created, and JUnit creates a new instance for each test, so
     * each test has its own server; it is `var` because one test starts a new one after closing
     * it.
     */
    private var server = ProcessingServerStandIn.start(app)

    @Before
    fun start() {
        PushTransportStandIn.initializeFirebase(app)
    }

    @After
    fun stop() {
        server.close()
        AdStandIn.fill = true
    }

    /** A [w]x[h] bitmap whose pixel (x, y) is [color] of x and y. */
    private fun bitmap(w: Int, h: Int, color: (Int, Int) -> Int) =
        Bitmap.createBitmap(IntArray(w * h) { color(it % w, it / w) }, w, h, Bitmap.Config.ARGB_8888)

    @Test
    fun theCropIsFoundWhereItsVisiblePixelsMatchAndTheMaskIsWhiteWhereTheSelectionShows() = runBlocking {
        val original = bitmap(40, 30) { x, y -> Color.rgb(x * 6, y * 8, 90) }
        val processor = MaskProcessor()
        val cut = Bitmap.createBitmap(original, 12, 7, 10, 9)
        assertEquals(MaskProcessor.Position(12.0, 7.0), processor.findCropPosition(original, cut))
        // a drawn selection: the whole image's size, transparent outside the drawing
        val drawn = bitmap(40, 30) { x, y -> if (x in 5..9 && y in 5..9) original.getPixel(x, y) else Color.TRANSPARENT }
        assertEquals(MaskProcessor.Position(0.0, 0.0), processor.findCropPosition(original, drawn))
        assertNull(processor.findCropPosition(original, bitmap(10, 9) { _, _ -> Color.MAGENTA }))
        assertNull(processor.findCropPosition(original, bitmap(41, 9) { x, y -> original.getPixel(x % 40, y) }))
        assertNull(processor.findCropPosition(original, bitmap(10, 9) { _, _ -> Color.TRANSPARENT }))

        // The mask keeps the drawing's 40x30 size and is white where the drawing is opaque, as at
        // (7, 7), and black where it is transparent, as at (20, 7).
        val mask = processor.createMask(drawn)
        assertEquals(Color.WHITE, mask.getPixel(7, 7))
        assertEquals(Color.BLACK, mask.getPixel(20, 7))
        assertEquals(40 to 30, mask.width to mask.height)
    }

    @Test
    fun aRemovalRunTellsItsStepsThenTheOutcomeAndAFailedStepTellsWhich() {
        val events = mutableListOf<GalnoRioAction>()
        // Held at RESUMED, so the LiveData observer is active and every emitted action lands in
        // `events`.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val model = GalnoRioViewModel().apply { uiState.observe(owner) { events.add(it) } }
        val original = bitmap(40, 30) { x, y -> Color.rgb(x * 6, y * 8, 90) }
        // A successful run emits four actions: started, crop position detected, mask created, then
        // sent successfully; the detected x is the cut's x offset of 3.
        model.launchObjectRemoval(app, original, Bitmap.createBitmap(original, 3, 4, 10, 10))
        idleUntil { events.lastOrNull() is GalnoRioAction.RequestOutcome }
        assertEquals(listOf(GalnoRioAction.CropStep.Started::class, GalnoRioAction.CropStep.CropPositionDetected::class,
            GalnoRioAction.CropStep.MaskCreated::class, GalnoRioAction.RequestOutcome.RequestSentSuccessfully::class), events.map { it::class })
        assertEquals(3.0, (events[1] as GalnoRioAction.CropStep.CropPositionDetected).croppedImage.x, 0.0)

        // With the server closed, the same run adds four more actions (8 in all), and the last one
        // carries an ApiError naming the pre-upload step.
        server.close()
        model.launchObjectRemoval(app, original, Bitmap.createBitmap(original, 3, 4, 10, 10))
        idleUntil { events.size == 8 }
        val error = (events.last() as GalnoRioAction.RequestOutcome.RequestSentFailed).error as ErrorInfo.ApiError
        assertEquals(resources.R.string.api_backend_error_on_pre_upload, error.messageText)
    }

    @Test
    fun aFailedUploadAFailedPushAndASelectionNotInThePhotoEachEndInTheirMessage() {
        val module = openFromHome().apply { pickFromGallery(photo(app.cacheDir)) }
        val dialogs = module.screen<GalnoRioModuleProcessFragment>().parentFragmentManager
        server.close()
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.object_remover_module_request_could_not_send_successfully) }
        assertNull(dialogs.findFragmentByTag("loading_fragment"))

        // The replacement server is the one `stop` closes.
        server = ProcessingServerStandIn.start(app)
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        PushTransportStandIn.send(app, PushTransportStandIn.token(app), mapOf("id" to "x", "status" to "failed", "style" to "object_remover"))
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.object_remover_module_process_error) }
        assertNull(dialogs.findFragmentByTag("loading_fragment"))

        // a selection that shows nothing of the photo (a fully transparent one) is nowhere in it
        module.onBackPressedDispatcher.onBackPressed().also { ShadowLooper.idleMainLooper() }
        // A new 80x60 ARGB image has every pixel transparent, so the snapped selection shows
        // nothing to locate.
        val clear = File(app.cacheDir, "clear.png").also { ImageIO.write(BufferedImage(80, 60, BufferedImage.TYPE_INT_ARGB), "png", it) }
        module.pickFromGallery(clear)
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.object_remover_module_crop_position_could_not_detected) }
    }

    @Test
    @Config(application = Application::class)
    fun withoutAnAdsApplicationTheRewardedSheetGatesTheRemoval() {
        val keys = ConfigKeys("module_banner_enable", "module_inters_enable", "module_rewarded_enable", null)
        val intent = Intent(app, GalnoRioMainActivity::class.java).putExtra(ConfigKeys.intentKey(), keys)
        val module = Robolectric.buildActivity(GalnoRioMainActivity::class.java, intent).setup().get()
        module.pickFromGallery(photo(app.cacheDir))
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        val sheet = module.navHost.childFragmentManager.findFragmentByTag("rewarded_fragment") as DialogFragment
        val button = sheet.requireView().findViewById<android.widget.TextView>(R.id.tv_btn)
        assertEquals(app.getString(R.string.object_remover_module_watch_ads), button.text.toString())
        sheet.requireView().findViewById<android.view.View>(R.id.btn).performClick()
        ShadowLooper.idleMainLooper()
        idleUntil { server.runRequests.size == 1 }
    }
}
