/*
 * Drives the object-remover module through Robolectric the way a user would, from the home screen
 * through the selection, editor and result screens. It checks the config keys the module receives
 * and the camera and gallery entry points. It also covers crop, undo and redo, drawn and snapped
 * selections, the result dialog, saving into Pictures, and a failed upload. A processing server is
 * started before each test and closed after it, and each test reads that server's `runRequests` to
 * see what the module sent. Shared helpers such as `openFromHome`, `pickFromGallery`, `screen` and
 * `shown` drive the activity and idle the main looper after each action.
 */
package lib.module.objectremovermodule

import ads.AdStandIn
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.example.apibackend.clearFileProviderCache
import com.example.apibackend.idleUntil
import com.helper.ads.library.core.utils.ConfigKeys
import com.zalvono.enhancephotos.photostudio.MainActivity
import lib.module.objectremovermodule.presentation.GalnoRioModuleProcessFragment
import lib.module.objectremovermodule.presentation.GalnoRioResultDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standins.push.PushTransportStandIn
import standins.server.ProcessingServerStandIn
import utils.ImageSaver
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ObjectRemoverFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in `start` before every test and closed in `stop`, so `runRequests` only ever holds the
     * current test's requests.
     */
    private lateinit var server: ProcessingServerStandIn

    @Before
    fun start() {
        // Push transport is set up before the server starts.
        PushTransportStandIn.initializeFirebase(app)
        server = ProcessingServerStandIn.start(app)
    }

    /**
     * Undoes what tests may change: the ad fill switch goes back to `true` so a no-fill test
     * cannot affect the next one, and the file-provider cache is cleared.
     */
    @After
    fun stop() {
        server.close()
        AdStandIn.fill = true
        clearFileProviderCache()
    }

    @Test
    fun theHomeCardAndTheDrawerItemOpenTheModuleOnItsSelectionScreenWithTheAppsAdKeys() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.drawerBody.btnGalnoRio.performClick()
        // The keys travel as a Parcelable under `ConfigKeys.intentKey()` in the started activity's
        // extras.
        val keys = BundleCompat.getParcelable(shadowOf(home).nextStartedActivity.extras!!, ConfigKeys.intentKey(), ConfigKeys::class.java)
        assertEquals("module_rewarded_enable", keys?.rewardedEnableKey)
        val module = openFromHome()
        assertEquals("module_banner_enable", module.configKeys?.bannerEnableKey)
        assertEquals(R.id.objectRemoverSelectionFragment, module.navHost.navController.currentDestination?.id)
    }

    @Test
    fun theCameraPhotoOpensTheEditor() {
        val module = openFromHome()
        module.click(R.id.btn_camera)
        val request = shadowOf(module).nextStartedActivityForResult
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The photo is written to `cacheDir/camera/<last path segment of the URI>`, so the module
        // must read the image back from its own output URI and not from the result intent.
        photo(app.cacheDir).copyTo(File(app.cacheDir, "camera/" + output.lastPathSegment), overwrite = true)
        shadowOf(module).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        // The editor destination receives the camera URI unchanged as its `img_uri_str` argument;
        // the width of 160 matches the default photo width.
        assertEquals(output.toString(), module.navHost.navController.currentBackStackEntry?.arguments?.getString("img_uri_str"))
        assertEquals(160, module.shown().width)
    }

    @Test
    fun editingCropsWithRotationAndRatiosWalksTheHistoryAndBackLeaves() {
        val module = openFromHome().apply { pickFromGallery(photo(app.cacheDir)) }
        val remove = module.findViewById<View>(R.id.btn_remove)
        assertFalse(remove.isEnabled)
        for ((ratio, widthToHeight) in listOf(R.id.btn_ratio_16x9 to 16 / 9f, R.id.btn_ratio_9x16 to 9 / 16f, R.id.btn_ratio_4x3 to 4 / 3f, R.id.btn_ratio_1x1 to 1f)) {
            module.click(R.id.btn_crop)
            val dialog = module.screen<GalnoRioModuleProcessFragment>().childFragmentManager.findFragmentByTag("crop") as DialogFragment
            listOf(R.id.btn_rotate, ratio, R.id.btn_done).forEach { dialog.requireView().findViewById<View>(it).performClick() }
            ShadowLooper.idleMainLooper()
            assertEquals(widthToHeight, module.shown().width / module.shown().height.toFloat(), 0.05f)
            // Back is pressed after every ratio except 1:1, so the square crop is the last state
            // before remove.
            if (ratio != R.id.btn_ratio_1x1) module.onBackPressedDispatcher.onBackPressed()
        }
        assertTrue(remove.isEnabled)
        // After remove the image is back at the photo's full width of 160. Undo returns to the
        // square, and a second redo has nothing left, which raises the toast checked below (two
        // spaces included).
        module.click(R.id.btn_remove)
        assertEquals(160, module.shown().width)
        module.click(R.id.btn_undo)
        assertEquals(module.shown().width, module.shown().height)
        module.click(R.id.btn_redo)
        module.click(R.id.btn_redo)
        assertEquals("No redo  item", ShadowToast.getTextOfLatestToast())
        // Three back presses, each followed by idling, are needed to leave the editor for the
        // selection screen.
        repeat(3) { module.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper() }
        assertEquals(R.id.objectRemoverSelectionFragment, module.navHost.navController.currentDestination?.id)
    }

    @Test
    fun drawingSelectsTheObjectAndAnEmptyDrawingAsksForOne() {
        val module = openFromHome().apply { pickFromGallery(photo(app.cacheDir)) }
        module.click(R.id.btn_select_manually)
        assertEquals(app.getString(R.string.object_remover_module_please_draw_a_field), ShadowToast.getTextOfLatestToast())
        // Runs main-looper work scheduled up to 600 ms ahead before the drawing canvas is looked
        // up.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val canvas = module.findViewById<android.view.ViewGroup>(R.id.dash_layout).getChildAt(0)
        val done = module.findViewById<View>(R.id.btn_done_crop)
        // A single touch point leaves the done button hidden; a four-corner path around the red
        // square makes it visible, and confirming sends exactly one run request.
        canvas.draw(10f to 10f)
        assertEquals(View.GONE, done.visibility)
        canvas.draw(10f to 10f, 90f to 10f, 90f to 80f, 10f to 80f)
        assertEquals(View.VISIBLE, done.visibility)
        module.click(R.id.btn_done_crop)
        idleUntil { server.runRequests.size == 1 }
    }

    @Test
    fun theResultDialogComparesClosesAndStartsAgain() {
        val module = openFromHome()
        val photo = photo(app.cacheDir)
        // Navigates straight to the result destination with the photo as both result and original,
        // then returns the dialog's binding; it is called twice because closing removes the
        // dialog.
        val open = {
            module.navHost.navController.navigate(R.id.objectRemoverResultFragment,
                bundleOf("result_uri" to Uri.fromFile(photo).toString(), "original_uri" to Uri.fromFile(photo).toString(), "result_file_path" to photo.path))
            ShadowLooper.idleMainLooper()
            module.screen<GalnoRioResultDialogFragment>().binding!!
        }
        open().btnClose.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.objectRemoverSelectionFragment, module.navHost.navController.currentDestination?.id)
        val views = open()
        idleUntil { views.imgResult.drawable != null }
        // Holding the compare button swaps the result for the original, and releasing it swaps
        // back.
        views.btnCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.VISIBLE, views.imgOriginal.visibility)
        assertEquals(View.GONE, views.imgResult.visibility)
        views.btnCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.VISIBLE, views.imgResult.visibility)

        // Share also ends on the selection screen.
        views.btnShare.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.objectRemoverSelectionFragment, module.navHost.navController.currentDestination?.id)
    }

    @Test
    fun aPhotoGoesFromHomeThroughRectangleSelectionAndRemovalToTheServersResultWhichSaveWritesIntoPictures() {
        val module = openFromHome()
        module.pickFromGallery(photo(app.cacheDir))
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        idleUntil { module.navHost.navController.currentDestination?.id == R.id.objectRemoverResultFragment }

        assertEquals("object_remover", server.runRequests.single().get("style").asString)
        val result = module.screen<GalnoRioResultDialogFragment>()
        // the stand-in server inverts the colours: the red square turns cyan, the grey its inverse
        val saved = ImageIO.read(result.file)
        // Shifting by 0, 8 and 16 isolates blue, green and red; each channel at (50, 40), inside
        // the red square spanning 40..69 by 30..59, must be within 8 of cyan.
        assertTrue(listOf(0, 8, 16).all { abs((saved.getRGB(50, 40) shr it and 255) - (0x00FFFF shr it and 255)) < 8 })
        assertEquals(0xFF9F8F7F.toInt(), saved.getRGB(5, 5))
        idleUntil { result.binding?.imgResult?.drawable != null }
        // only Save, behind the rewarded ad, writes the result into Pictures
        val pictures = ImageSaver.folder(app, R.string.object_remover_module_module_name_)
        // The Pictures folder for the module name is empty until Save is pressed.
        assertTrue(pictures.listFiles().isNullOrEmpty())
        result.binding!!.btnSave.performClick()
        // Save ends by starting a chooser, after the success toast, and the single file in
        // Pictures has the same pixels as the result file.
        idleUntil { shadowOf(module).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        assertEquals(app.getString(R.string.library_core_saved_successfully), ShadowToast.getTextOfLatestToast())
        val picture = ImageIO.read(pictures.listFiles()!!.single())
        assertEquals(saved.getRGB(50, 40), picture.getRGB(50, 40))
        assertEquals(0xFF9F8F7F.toInt(), picture.getRGB(5, 5))
    }

    @Test
    fun aFailedUploadSaysSoAndClosesTheLoading() {
        // the upload's copy of the photo cannot be written
        File(app.cacheDir, "originalFile.jpg").mkdirs()
        val module = openFromHome().apply { pickFromGallery(photo(app.cacheDir)) }
        module.click(R.id.btn_snap_to_shape)
        module.click(R.id.btn_done_crop)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.object_remover_module_request_could_not_send_successfully) }
        ShadowLooper.idleMainLooper()
        // The failure happens before any run request is sent, and the loading dialog is removed.
        assertTrue(server.runRequests.isEmpty())
        assertEquals(null, module.navHost.childFragmentManager.findFragmentByTag("loading_fragment"))
    }

    /**
     * Sends one touch gesture: DOWN at the first point, MOVE for the rest, then UP at the last
     * point, all stamped with the same time. It needs at least one point, since `points.last()`
     * throws on an empty array.
     */
    private fun View.draw(vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points.last().first, points.last().second, 0))
        ShadowLooper.idleMainLooper()
    }
}
