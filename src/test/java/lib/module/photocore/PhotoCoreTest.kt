/*
 * Tests the shared photo-core screens: the saved-image preview (`ShowImageActivity`) and the My
 * Creations list (`MyCreationActivity`). Each is launched through its companion starter from a
 * bare host activity, and `follow` then builds the next started activity and records its
 * controller so `reset` can destroy it. Images are written as small PNGs into the folder
 * `ImageSaver` gives for a `DirectoryType`, with chosen modified times to set the list order. The
 * tests cover fitting the preview to the screen, sharing with and without ad fill, saving with the
 * storage permission on Android 9 and below, list order and deletion, and the refresh flag that
 * decides whether the list reloads on return.
 */
package lib.module.photocore

import ads.AdStandIn
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.example.apibackend.clearFileProviderCache
import com.example.apibackend.idleUntil
import com.example.apibackend.restoreSdkInt
import com.helper.ads.library.core.utils.ConfigKeys
import java.io.File
import lib.module.photocore.MyCreationActivity.Companion.DirectoryType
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import utils.ImageSaver

@RunWith(RobolectricTestRunner::class)
class PhotoCoreTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created on first use; it only serves as the activity that starts the screens under test.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Only the banner key is set; the other keys are null.
     */
    private val keys = ConfigKeys("banner", null, null, null)
    /**
     * Every activity built through `follow`, destroyed after each test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun reset() {
        opened.forEach { it.destroy() }
        AdStandIn.fill = true
        MyCreationActivity.setRefreshFlag(true)
        restoreSdkInt()
        clearFileProviderCache()
    }

    /**
     * Writes an 8x4 PNG into the type's folder, creating the folder first, and sets its modified
     * time so list order can be controlled (1000 by default).
     */
    private fun image(type: DirectoryType, name: String, modified: Long = 1_000): File =
        File(ImageSaver.folder(app, type.folderName).apply { mkdirs() }, name).apply {
            outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            setLastModified(modified)
        }

    /**
     * Takes the intent `from` started next, checks that it targets `type`, and builds that
     * activity from it; it fails if nothing was started.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private fun preview(file: File, type: DirectoryType): ShowImageActivity {
        ShowImageActivity.start(host, file.path, keys, type)
        return follow(host, ShowImageActivity::class.java)
    }

    private fun creations(type: DirectoryType): MyCreationActivity {
        MyCreationActivity.openCreations(host, keys, type)
        return follow(host, MyCreationActivity::class.java).also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Returns `null` when nothing was started. Otherwise it requires a chooser and returns the
     * intent wrapped inside it.
     */
    private fun sharedIntent(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity?.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }?.getParcelableExtra(Intent.EXTRA_INTENT)

    @Test
    fun previewFitsTheSavedImageToTheScreenWidth() {
        val preview = preview(image(DirectoryType.PHOTO_EDITOR, "a.png"), DirectoryType.PHOTO_EDITOR)
        val params = preview.binding.imgShow.layoutParams as RelativeLayout.LayoutParams
        assertEquals(app.resources.displayMetrics.widthPixels, params.width)
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.CENTER_IN_PARENT])
        assertTrue(preview.binding.imgShow.drawable != null)
        assertEquals(View.VISIBLE, preview.binding.imgFolder.visibility)
    }

    @Test
    fun sharesToAnInstalledAppOrTheChooserAfterTheRewardAndNamesAMissingApp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val file = image(DirectoryType.COLLAGE, "b.png")
        val preview = preview(file, DirectoryType.COLLAGE)
        preview.binding.whatsappShare.performClick()
        val toWhatsapp = sharedIntent(preview)!!
        assertEquals("com.whatsapp", toWhatsapp.`package`)
        assertEquals(Uri.parse(file.path), toWhatsapp.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        preview.binding.instagramShare.performClick()
        assertNull(shadowOf(preview).nextStartedActivity)
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast())
        preview.binding.shareMore.performClick()
        assertNull(sharedIntent(preview)!!.`package`)
    }

    @Test
    fun withoutAdFillTheShareStillGoesOut() {
        // With ads turned off, the share still starts a chooser.
        AdStandIn.fill = false
        val preview = preview(image(DirectoryType.COLLAGE, "c.png"), DirectoryType.COLLAGE)
        preview.binding.shareMore.performClick()
        assertTrue(sharedIntent(preview) != null)
    }

    @Test
    fun saveCopiesIntoTheModuleFolderThenOpensMyCreations() {
        val source = image(DirectoryType.PHOTO_EDITOR, "d.png")
        val preview = preview(source, DirectoryType.PHOTO_EDITOR)
        preview.binding.imgFolder.performClick()
        idleUntil { preview.isFinishing }
        val saved = ImageSaver.folder(app, R.string.photo_core_module_collage_module_name).listFiles()!!.single()
        assertTrue(saved.readBytes().contentEquals(source.readBytes()))
        val creations = follow(preview, MyCreationActivity::class.java)
        assertEquals(DirectoryType.PHOTO_EDITOR, creations.directoryType)
        assertEquals(listOf(source), creations.getCreations())
    }

    @Test
    fun upToAndroid9TheSaveAsksForTheStoragePermissionAndRetriesOnGrant() {
        // SDK_INT is forced to 28 by reflection and restored in `reset`. Each answer opens a fresh
        // preview and presses save, which must request only WRITE_EXTERNAL_STORAGE; a grant also
        // grants it to the app before the result is delivered.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        val source = image(DirectoryType.COLLAGE, "e.png")
        val answer = { result: Int ->
            val preview = preview(source, DirectoryType.COLLAGE)
            preview.binding.imgFolder.performClick()
            val request = shadowOf(preview).lastRequestedPermission
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(request.requestedPermissions.single())
            preview.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            preview
        }
        // A denial shows the no-permission toast and saves nothing.
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.photo_core_module_no_permission), ShadowToast.getTextOfLatestToast())
        val granted = answer(PackageManager.PERMISSION_GRANTED)
        idleUntil { granted.isFinishing }
        // After the grant the folder holds the source plus its copy, 2 files.
        assertEquals(2, source.parentFile!!.listFiles()!!.size)
    }

    @Test
    fun myCreationsListsTheTypesImagesNewestFirstOpensOneAndEmptiesToTheEmptyText() {
        image(DirectoryType.PHOTO_EDITOR, "old.png", 1_000)
        val newest = image(DirectoryType.PHOTO_EDITOR, "new.png", 2_000)
        image(DirectoryType.COLLAGE, "other.png")
        val creations = creations(DirectoryType.PHOTO_EDITOR)
        val list = creations.binding.listCreation
        assertEquals(list, creations.binding.switcher.currentView)
        val first = list.findViewHolderForAdapterPosition(0) as CreationAdapter.Holder
        assertEquals(listOf("new.png", "old.png"), creations.getCreations().map { it.name })
        assertEquals("new.png", first.binding.txtTitle.text.toString())
        first.itemView.performClick()
        val opened = shadowOf(creations).nextStartedActivity
        assertEquals(ShowImageActivity::class.java.name, opened.component!!.className)
        assertEquals(ImageSaver.shareUri(app, newest).toString(), opened.getStringExtra("KEY_EXTRA_SAVED_IMAGE_URI_STR"))
        // While My Creations is open the preview offers no save into it.
        assertEquals(View.GONE, preview(newest, DirectoryType.PHOTO_EDITOR).binding.imgFolder.visibility)
        // Deletes the item at position 0 twice, idling first so the holder reflects the previous
        // delete. The switcher then shows the empty text, and the list still has exactly one item
        // decoration.
        repeat(2) {
            ShadowLooper.idleMainLooper()
            (list.findViewHolderForAdapterPosition(0) as CreationAdapter.Holder).binding.imgDlt.performClick()
        }
        assertEquals(creations.binding.txtEmpty, creations.binding.switcher.currentView)
        assertEquals(1, list.itemDecorationCount)
    }

    @Test
    fun myCreationsReloadsOnReturnOnlyWhileTheRefreshFlagIsSet() {
        image(DirectoryType.COLLAGE, "f.png")
        MyCreationActivity.openCreations(host, null, DirectoryType.COLLAGE)
        val controller = Robolectric.buildActivity(MyCreationActivity::class.java, shadowOf(host).nextStartedActivity).also { opened += it }.setup()
        image(DirectoryType.COLLAGE, "g.png")
        MyCreationActivity.setRefreshFlag(false)
        controller.pause().stop().restart().start().resume()
        assertEquals(1, controller.get().getCreations().size)
        MyCreationActivity.setRefreshFlag(true)
        controller.pause().stop().restart().start().resume()
        assertEquals(2, controller.get().getCreations().size)
    }
}
