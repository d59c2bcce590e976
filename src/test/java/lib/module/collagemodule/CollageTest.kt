/*
 * Drives the collage module from home's collage card: picking four photos, laying them out in
 * frames, moving on to the filter screen, and filtering and saving. It also covers the pure frame
 * and pixel-filter helpers. Photos are small PNG files with known pixels, so tests check what a
 * cell or a filter shows pixel by pixel through the image matrix. The collage step writes the
 * composed image to tempBMP in the cache directory, and FilterCollageActivity shows it;
 * filterScreen writes that file itself. reset restores the SDK level that one test changes and
 * clears the file provider cache after each test.
 */
package lib.module.collagemodule

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.di.IdRes
import com.example.apibackend.clearFileProviderCache
import com.example.apibackend.idleUntil
import com.example.apibackend.pngFile
import com.example.apibackend.restoreSdkInt
import com.helper.ads.library.core.utils.ConfigKeys
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.MainFragment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.hypot
import lib.module.photocore.MyCreationActivity.Companion.DirectoryType
import lib.module.photocore.PhotoCoreHelper
import lib.module.photocore.R
import lib.module.photocore.ShowImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ui.HomeFragment
import utils.ImageSaver

@RunWith(RobolectricTestRunner::class)
class CollageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Banner and interstitial keys only; the two null slots are left unset.
     */
    private val keys = ConfigKeys("banner", "inters", null, null)

    @After
    fun reset() {
        restoreSdkInt()
        clearFileProviderCache()
    }

    private fun filterScreen(): FilterCollageActivity {
        // A 2x2 image under the name tempBMP, the file that the filter screen loads as its
        // collage.
        pngFile(app, 0xFFC86432.toInt(), name = "tempBMP", size = 2)
        val intent = Intent(app, FilterCollageActivity::class.java).putExtra(ConfigKeys.intentKey(), keys)
        // a second on, so the first tap on save is not taken for a rapid repeat
        return Robolectric.buildActivity(FilterCollageActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
    }

    /**
     * The bitmap currently set on the collage image, compared both by identity and by pixel.
     */
    private fun shown(activity: FilterCollageActivity) = (activity.binding.imgCollage.drawable as BitmapDrawable).bitmap

    @Test
    fun homeCardOpensTheModuleWhosePickedPhotosFillTheCellsOfTheChosenFrame() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
        ((home.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment).binding!!.btnCollageMaker.performClick()
        // The intent home started is fed to CollageMainActivity; the controller is kept for the
        // later recreate.
        val screens = Robolectric.buildActivity(CollageMainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val collage = screens.get()
        // Home passes its module keys, so banner enabling reads module_banner_enable.
        assertEquals("module_banner_enable", collage.keys!!.bannerEnableKey)

        (collage.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment).binding!!.btnSelectPhotos.performClick()
        val pick = shadowOf(collage).nextStartedActivity
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        // Four photos of different shapes (wide, tall and square), each with its disc in the
        // centre.
        val photos = listOf(40 to 40, 60 to 40, 40 to 60, 50 to 50).mapIndexed { i, (w, h) -> Uri.fromFile(discPhoto("p$i.png", w, h)) }
        val picked = ClipData.newRawUri(null, photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // The picker returns the four URIs as ClipData items, the form that a multi-image pick
        // delivers.
        shadowOf(collage).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // 100 ms of looper time lets the result be handled and the home page be replaced by
        // CollageFragment.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val page = collage.supportFragmentManager.findFragmentById(R.id.fragment_container) as CollageFragment
        val view = page.binding!!.collageView
        assertEquals(4, view.childCount)
        val cells = (0 until 4).map { view.getChildAt(it) as ImageView }
        // Cells get their photos asynchronously, so the test waits until each cell has a drawable.
        idleUntil { cells.all { it.drawable != null } }
        // each cell shows its whole photo's centre: the field at the corner, the disc in the middle (tall cells, then square)
        val showPhotoCentres = { cells.forEach { assertEquals(listOf(Color.RED, Color.BLUE), listOf(it.shownAt(2f, 2f), it.shownAt(it.width / 2f, it.height / 2f))) } }
        // For a 40x60 photo the disc has radius 10 around (20, 30), so the cell's corner point
        // maps to red and its centre to blue.
        showPhotoCentres()
        // Choosing the template at adapter position 2 puts the fourth cell about half the side
        // from the left and reaching the bottom; the check allows 4 and 8 pixels of slack.
        page.binding!!.listTemplates.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_frame).performClick()
        ShadowLooper.idleMainLooper()
        val side = view.width
        val corner = view.getChildAt(3)
        assertTrue(side > 0 && corner.left > side / 2 - 4 && corner.left < side / 2 + 4 && corner.bottom > side - 8)
        showPhotoCentres()

        page.binding!!.btnNext.performClick()
        // Next works asynchronously before starting the filter screen, so the test waits until a
        // start is queued.
        idleUntil { shadowOf(collage).peekNextStartedActivity() != null }
        val next = shadowOf(collage).nextStartedActivity
        assertEquals(FilterCollageActivity::class.java.name, next.component!!.className)
        assertEquals("module_inters_enable", next.getParcelableExtra<ConfigKeys>(ConfigKeys.intentKey())!!.interstitialEnableKey)
        // The saved tempBMP is as wide as the collage view, so the collage is rendered at view
        // size.
        assertEquals(side, BitmapFactory.decodeFile(File(app.cacheDir, "tempBMP").path).width)
        // a rotation keeps the collage on screen
        assertTrue(screens.recreate().get().supportFragmentManager.findFragmentById(R.id.fragment_container) is CollageFragment)
    }

    /** The photo's pixel that this cell shows at its point ([x], [y]), through the view's image matrix. */
    private fun ImageView.shownAt(x: Float, y: Float): Int {
        // Inverting the image matrix maps a view point back to bitmap coordinates; the result is
        // truncated to whole pixels.
        val point = floatArrayOf(x, y).also { Matrix().apply { imageMatrix.invert(this) }.mapPoints(it) }
        return (drawable as BitmapDrawable).bitmap.getPixel(point[0].toInt(), point[1].toInt())
    }

    /** A [w]x[h] red field with a blue disc in its centre. */
    private fun discPhoto(name: String, w: Int, h: Int) =
        pngFile(app, name, w, h) { x, y -> if (hypot(x - w / 2f, y - h / 2f) < minOf(w, h) / 4f) Color.BLUE else Color.RED }

    @Test
    fun aTappedFilterShowsTheCollageWithTheValuesItsThumbnailUses() {
        val filters = filterScreen()
        val bmp = filters.bmp
        assertEquals(bmp, shown(filters))
        // Sixteen filters are listed; the tap at position 3 picks one, and the second row of its
        // type list applies it.
        assertEquals(16, filters.binding.filterNames.adapter!!.itemCount)
        filters.binding.filterNames.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        filters.binding.listFilterType.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits until a new bitmap replaces the original.
        idleUntil { shown(filters) != bmp }
        // Mono, second row: saturation 0 turns (200, 100, 50) into grey 117, scaled by 1.2
        assertEquals(0f, FilterCollageActivity.saturation)
        // Pixel (1, 1) of the 2x2 result carries the filtered colour; with saturation 0, all three
        // channels get the same value.
        assertEquals(Color.rgb(141, 141, 141), shown(filters).getPixel(1, 1))
    }

    @Test
    fun saveOpensThePreviewOfTheSavedCollageOnceForADoubleTap() {
        val filters = filterScreen()
        // Two taps in one go: the second falls inside the rapid-repeat window and must not start a
        // second save or preview.
        repeat(2) { filters.binding.imgSave.performClick() }
        idleUntil { filters.isFinishing }
        ShadowLooper.idleMainLooper()
        val preview = shadowOf(filters).nextStartedActivity
        assertEquals(ShowImageActivity::class.java.name, preview.component!!.className)
        // Only one preview was started, so the queue is empty after taking it.
        assertNull(shadowOf(filters).nextStartedActivity)
        // single() asserts that the collage folder holds exactly one file.
        val saved = ImageSaver.folder(app, DirectoryType.COLLAGE.folderName).listFiles()!!.single()
        assertEquals(filters.binding.imgCollage.width, BitmapFactory.decodeFile(saved.path).width)
        // The preview receives the saved file's share URI as a string extra.
        assertEquals(ImageSaver.shareUri(app, saved).toString(), preview.getStringExtra("KEY_EXTRA_SAVED_IMAGE_URI_STR"))
    }

    @Test
    fun aFailedSaveShowsTheMessageAndStays() {
        // With SDK_INT forced to 28 the save fails; reset puts the level back after the test.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        val filters = filterScreen()
        filters.binding.imgSave.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.photo_core_module_your_image_could_not_saved), ShadowToast.getTextOfLatestToast())
        // On failure the toast is shown and no preview is started.
        assertNull(shadowOf(filters).nextStartedActivity)
    }

    @Test
    fun cancelledPickKeepsTheHomePage() {
        val collage = Robolectric.buildActivity(CollageMainActivity::class.java).setup().get()
        // Started without keys, the activity leaves keys null.
        assertNull(collage.keys)
        (collage.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment).binding!!.btnSelectPhotos.performClick()
        // A cancelled pick returns no data, and the home page stays in the container.
        shadowOf(collage).receiveResult(shadowOf(collage).nextStartedActivity, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertTrue(collage.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }

    @Test
    fun filtersSetTheSaturationThenScaleEachChannelClampedKeepingAlpha() {
        val pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.argb(128, 200, 100, 50)) }
        // The last argument is saturation and the first three scale red, green and blue:
        // saturation 0 gives grey 117, then 117×1 = 117 and 117×0.5 = 58.5, truncated to 58 twice;
        // alpha 128 is kept.
        assertEquals(Color.argb(128, 117, 58, 58), PhotoCoreHelper.filtered(pixel, 1f, 0.5f, 0.5f, 0f).getPixel(0, 0))
        // Saturation 1 keeps the colour: 200×2 = 400 clamps to 255, 100×1 = 100 and 50×0.5 = 25.
        assertEquals(Color.argb(128, 255, 100, 25), PhotoCoreHelper.filtered(pixel, 2f, 1f, 0.5f, 1f).getPixel(0, 0))
    }

    @Test
    fun templatesTileTheSquareForEachPhotoCount() {
        // One photo has one frame, two and three photos have two frames each, and four photos have
        // three.
        assertEquals(listOf(1, 2, 2, 3), (1..4).map { CollageFragment.templates(it).size })
        for (template in CollageFragment.templates(4) + CollageFragment.templates(3)) {
            // Cells are fractions of a unit square, so their areas must add up to 1 within 1e-4.
            assertEquals(1f, template.cells.sumOf { (it.width() * it.height()).toDouble() }.toFloat(), 1e-4f)
            // No two distinct cells overlap; RectF.intersects is strict, so cells that only share
            // an edge pass.
            assertTrue(template.cells.all { a -> template.cells.none { b -> a !== b && RectF.intersects(a, b) } })
        }
    }
}
