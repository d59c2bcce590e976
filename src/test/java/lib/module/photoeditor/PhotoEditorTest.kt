/*
 * Robolectric tests drive the photo editor module end to end. openEditor() reaches
 * PhotoEditorActivity through the home screen's editor card. edit() goes one step further: it
 * answers the gallery pick with a 40×20 PNG and waits until the editing fragment shows that image.
 * The tests then click views on the fragment's binding and read overlays, dialogs, started intents
 * and saved files through Robolectric shadows. Some assertions read values held on
 * PhotoEditorFragment's companion (contrast, brightness), and some tests change global state, so
 * reset() runs after each one.
 */
package lib.module.photoeditor

import ads.AdStandIn
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import app.di.IdRes
import app.picker.StickerAssetAdapter
import com.adshelper.module.hdcamerapro.HDCameraMainActivity
import com.example.apibackend.clearFileProviderCache
import com.example.apibackend.idleUntil
import com.example.apibackend.restoreSdkInt
import com.zalvono.enhancephotos.photostudio.AppStartTest
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.MainFragment
import java.io.File
import lib.module.photocore.MyCreationActivity
import lib.module.photoeditor.fragments.PhotoEditorPickerFragment
import android.Manifest
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import kotlinx.coroutines.runBlocking
import lib.module.photocore.PhotoCoreHelper
import model.FilterItem
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.module.photocore.ShowImageActivity
import lib.module.photoeditor.fragments.PhotoEditorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import utils.ImageSaver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PhotoEditorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones included, so that the ad fill flag, the SDK level that
     * upToAndroid9SavingAsksForStorageAndSavesOnGrant overrides, and the file provider cache start
     * from the same state in the next test.
     */
    @After
    fun reset() {
        AdStandIn.fill = true
        restoreSdkInt()
        clearFileProviderCache()
    }

    /**
     * Runs the tasks already posted to the main looper, so posted UI work such as navigation takes
     * effect before the next line.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Builds the editor from the very intent the home button started, so the editor gets whatever
     * extras the home card put in; homeCardOpensThePickerWithTheModuleKeysAndItsNativeAd checks
     * the module keys among them.
     */
    private fun openEditor(): PhotoEditorActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // The home screen is the nav host's primary navigation fragment, and the cast fails if
        // navigation has not settled; this is why idle() runs just before.
        val homeScreen = (home.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
        homeScreen.binding!!.btnPhotoEditor.performClick()
        return Robolectric.buildActivity(PhotoEditorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { idle() }
    }

    private val PhotoEditorActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.photo_editor_nav_host) as NavHostFragment

    /**
     * Each call rewrites the same 40×20 file, and tests check a width of 40 to tell that this
     * image is the one loaded.
     */
    private fun photo(): File = File(app.cacheDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Lays [this] list out and returns row [position]. */
    private fun RecyclerView.row(position: Int): View {
        // The list is measured and laid out at a fixed 2000×300 px so that rows are bound before
        // findViewHolderForAdapterPosition. A position that gets no holder in that area makes the
        // !! throw.
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 300)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was built from, which lets
     * the tests tell which overlay image is shown.
     */
    private fun resOf(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    /** Opens the editor on a photo picked from the gallery. */
    private fun edit(): Pair<PhotoEditorActivity, PhotoEditorFragment> {
        val editor = openEditor()
        // The gallery button starts an activity for a result, and answering it with RESULT_OK and
        // a file uri of photo() plays the user's choice.
        editor.picker.binding!!.galleryButton.performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        // Both the switch to the editing fragment and the image load are awaited with idleUntil
        // rather than a single idle().
        idleUntil { editor.navHost.childFragmentManager.primaryNavigationFragment is PhotoEditorFragment }
        val screen = editor.navHost.childFragmentManager.primaryNavigationFragment as PhotoEditorFragment
        idleUntil { screen.binding.imgMain.drawable != null }
        return editor to screen
    }

    /**
     * Valid only while the picker is the primary fragment; once a pick has navigated on, the cast
     * throws.
     */
    private val PhotoEditorActivity.picker get() = navHost.childFragmentManager.primaryNavigationFragment as PhotoEditorPickerFragment

    @Test
    fun homeCardOpensThePickerWithTheModuleKeysAndItsNativeAd() {
        val editor = openEditor()
        // The module keys the home card sent must be the ones the editor holds.
        assertEquals(MainFragment.moduleKeys.nativeEnableKey, editor.keys!!.nativeEnableKey)
        assertTrue(editor.binding.container.isShown)
        // The downloads button opens MyCreationActivity with the PHOTO_EDITOR directory type as a
        // serializable extra, and the back button finishes the editor.
        editor.picker.binding!!.downloadsButton.performClick()
        val creations = shadowOf(editor).nextStartedActivity
        assertEquals(MyCreationActivity::class.java.name, creations.component!!.className)
        assertEquals(MyCreationActivity.Companion.DirectoryType.PHOTO_EDITOR, creations.getSerializableExtra("EXTRA_KEY_DIRECTORY_TYPE"))
        editor.picker.binding!!.backButton.performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aCameraPhotoOpensTheEditorOnIt() {
        val editor = openEditor()
        editor.picker.binding!!.cameraButton.performClick()
        val toCamera = shadowOf(editor).nextStartedActivityForResult
        // The camera activity is built from the intent the editor started, and its own capture
        // request is then answered in place of the system camera.
        val camera = Robolectric.buildActivity(HDCameraMainActivity::class.java, toCamera.intent).setup().get()
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The system camera's photo, served under the uri the stand-in handed it.
        shadowOf(app.contentResolver).registerInputStreamSupplier(output) { photo().inputStream() }
        // A null data intent with RESULT_OK is what a capture to EXTRA_OUTPUT returns. The
        // camera's result code and intent are then handed to the editor by hand, since Robolectric
        // does not pass results between activities.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertTrue(camera.isFinishing)
        shadowOf(editor).receiveResult(toCamera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        idleUntil { editor.navHost.childFragmentManager.primaryNavigationFragment is PhotoEditorFragment }
        val screen = editor.navHost.childFragmentManager.primaryNavigationFragment as PhotoEditorFragment
        // The editing fragment gets the camera's output uri as its "uri" string argument, and a
        // width of 40 shows that photo() was the image read through it.
        assertEquals(output.toString(), screen.requireArguments().getString("uri"))
        idleUntil { screen.binding.imgMain.drawable != null }
        assertEquals(40, (screen.binding.imgMain.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun aCancelledPickLeavesAndTheCameraNeedsTheModuleKeys() {
        // Built with no intent, so the activity has no module keys, and its camera button must
        // then start nothing.
        val keyless = Robolectric.buildActivity(PhotoEditorActivity::class.java).setup().get().also { idle() }
        keyless.picker.binding!!.cameraButton.performClick()
        assertNull(shadowOf(keyless).nextStartedActivityForResult)
        val editor = openEditor()
        editor.picker.binding!!.galleryButton.performClick()
        // A cancelled gallery pick finishes the editor instead of staying on the picker.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theEditorFiltersAdjustsOverlaysAndAddsStickersTextAndBackground() {
        val (_, screen) = edit()
        val b = screen.binding
        // Reads the bitmap shown now; a filter swaps in a new bitmap, so the check compares by
        // identity.
        val shown = { (b.imgMain.drawable as BitmapDrawable).bitmap }
        val loaded = shown()
        b.llFilter.performClick()
        assertTrue(b.llEffectType.isShown)
        b.listFiltersType.row(1).performClick()
        idleUntil { shown() !== loaded }
        assertEquals(1, screen.filters.selected)
        b.llAdjust.performClick()
        b.listAdjust.row(1).performClick()
        // Adjustment row 1 drives contrast from this seekbar: a progress of 150 is expected to
        // give a contrast of 1.5f. Opening adjustments also hides the filter type panel.
        b.seekbarAdjust1.progress = 150
        assertEquals(1.5f, PhotoEditorFragment.contrast)
        assertFalse(b.llEffectType.isShown)

        // The light overlay shows light_1 as soon as the tab opens. A light choice must be clicked
        // on the row's card_view, while the texture and weather rows take the click on the row
        // itself.
        b.llLight.performClick()
        assertEquals(R.drawable.photo_editor_module_light_1, resOf(b.overlayLight))
        b.listBlendType.row(2).findViewById<View>(R.id.card_view).performClick()
        assertEquals(R.drawable.photo_editor_module_light_2, resOf(b.overlayLight))
        b.llTexture.performClick()
        b.listBlendType.row(1).performClick()
        assertEquals(R.drawable.photo_editor_module_texture_3, resOf(b.overlayTexture))
        b.llWeather.performClick()
        b.listOptions.row(2).performClick()
        assertEquals(R.drawable.photo_editor_module_weather_sun, resOf(b.overlayWeather))

        b.llSticker.performClick()
        // The sticker picker is a plain Dialog, and its list is the last RecyclerView among the
        // dialog's views.
        val stickers = ShadowDialog.getLatestDialog()
        val stickerList = AppStartTest.views(stickers.window!!.decorView).filterIsInstance<RecyclerView>().last()
        // Picking a sticker closes the dialog, marks position 1 and brings the frame to 5
        // children, so the text added next sits at index 5.
        stickerList.row(1).findViewById<View>(R.id.img_color).performClick()
        assertFalse(stickers.isShowing)
        assertEquals(1, (stickerList.adapter as StickerAssetAdapter).selectedPosition)
        assertEquals(5, b.frameLayout.childCount)

        b.llText.performClick()
        val text = ShadowAlertDialog.getLatestAlertDialog()
        AppStartTest.views(text.window!!.decorView).filterIsInstance<EditText>().single().setText("Hi")
        text.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's handler adds the text view through posted work, so the looper is
        // idled before the child is read.
        idle()
        assertEquals("Hi", (b.frameLayout.getChildAt(5) as TextView).text.toString())

        b.llBorder.performClick()
        // Border row 2 sets the frame background to the colour #FFF44336, and the click must land
        // on the row's img_color view.
        b.listBorder.row(2).findViewById<View>(R.id.img_color).performClick()
        assertEquals(Color.parseColor("#FFF44336"), (b.frameLayout.background as ColorDrawable).color)
    }

    @Test
    fun saveWritesTheEditedPhotoAndOpensThePreviewOnIt() {
        val (editor, screen) = edit()
        screen.binding.imgSave.performClick()
        // The editor finishes only after saving, so waiting for that keeps the folder from being
        // listed too early; single() fails if the folder holds any other file.
        idleUntil { editor.isFinishing }
        val saved = ImageSaver.folder(app, lib.module.photocore.R.string.photo_core_module_photo_editor_module_name).listFiles()!!.single()
        val preview = shadowOf(editor).nextStartedActivity
        assertEquals(ShowImageActivity::class.java.name, preview.component!!.className)
        // The fragment keeps the share uri of the saved file and passes it to the preview as a
        // string extra.
        assertEquals(ImageSaver.shareUri(app, saved), screen.savedImageUri)
        assertEquals(screen.savedImageUri.toString(), preview.getStringExtra("KEY_EXTRA_SAVED_IMAGE_URI_STR"))
    }

    @Test
    fun filtersScaleTheDesaturatedChannelsAndAdjustmentsApplyContrastThenBrightness() {
        // A single pixel rgb(200, 100, 50). With saturation 0, Mono turns it into one grey level,
        // 117, on all channels. With saturation 1, Warm only scales the channels: 200×1.15 = 230,
        // 100×1 = 100, 50×0.85 = 42.5, kept as 42.
        val pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.rgb(200, 100, 50)) }
        assertEquals(Color.rgb(117, 117, 117), PhotoCoreHelper.filtered(pixel, FilterItem("Mono", 1f, 1f, 1f, 0f)).getPixel(0, 0))
        assertEquals(Color.rgb(230, 100, 42), PhotoCoreHelper.filtered(pixel, FilterItem("Warm", 1.15f, 1f, 0.85f, 1f)).getPixel(0, 0))
        val target = ImageView(app)
        // The red channel ends at the 255 ceiling and the blue at 0, so each channel is clamped.
        // The expected values depend on contrast being applied before brightness.
        runBlocking { PhotoCoreHelper.applyFilter(pixel, target, 1.5f, 2f, 1f) }
        assertEquals(Color.rgb(255, 108, 0), (target.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun upToAndroid9SavingAsksForStorageAndSavesOnGrant() {
        // SDK_INT is set to 28 through reflection; reset() calls restoreSdkInt afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        val (editor, screen) = edit()
        screen.binding.imgSave.performClick()
        // On SDK 28, saving first asks only for WRITE_EXTERNAL_STORAGE, and the editor stays open
        // until that is answered.
        idleUntil { shadowOf(editor).lastRequestedPermission != null }
        val request = shadowOf(editor).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        assertFalse(editor.isFinishing)
        // The grant is recorded on the application, and the activity's callback is called directly
        // with the request's own code and permissions, since nothing delivers the answer by itself
        // here.
        shadowOf(app).grantPermissions(request.requestedPermissions.single())
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        idleUntil { editor.isFinishing }
        assertEquals(ShowImageActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun resetTakesBackEveryEdit() {
        val (_, screen) = edit()
        val b = screen.binding
        val loaded = (b.imgMain.drawable as BitmapDrawable).bitmap
        b.llLight.performClick()
        b.llBorder.performClick()
        b.listBorder.row(2).findViewById<View>(R.id.img_color).performClick()
        b.llAdjust.performClick()
        // This seekbar on the adjustments panel moves brightness away from 1f; reset must put it
        // back to 1f.
        b.seekbarAdjust1.progress = 40
        b.imgReset.performClick()
        assertEquals(1f, PhotoEditorFragment.brightness)
        assertNull(b.overlayLight.drawable)
        assertEquals(Color.TRANSPARENT, (b.frameLayout.background as ColorDrawable).color)
        // Reset shows the very bitmap that was loaded, checked by identity, and clears the light
        // overlay, the border colour and the adjustments panel.
        assertTrue((b.imgMain.drawable as BitmapDrawable).bitmap === loaded)
        assertFalse(b.layoutAdjustments.isShown)
    }
}
