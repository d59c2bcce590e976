package lib.module.photoeditor

import ads.AdStandIn
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import app.di.IdRes
import com.adshelper.module.hdcamerapro.HDCameraMainActivity
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.MainFragment
import java.io.File
import lib.module.photocore.MyCreationActivity
import lib.module.photoeditor.fragments.PhotoEditorPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhotoEditorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        AdStandIn.fill = true
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun openEditor(): PhotoEditorActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val homeScreen = (home.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
        homeScreen.binding!!.btnPhotoEditor.performClick()
        return Robolectric.buildActivity(PhotoEditorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { idle() }
    }

    private val PhotoEditorActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.photo_editor_nav_host) as NavHostFragment
    private val PhotoEditorActivity.picker get() = navHost.childFragmentManager.primaryNavigationFragment as PhotoEditorPickerFragment

    @Test
    fun homeCardOpensThePickerWithTheModuleKeysAndItsNativeAd() {
        val editor = openEditor()
        assertEquals(MainFragment.moduleKeys.nativeEnableKey, editor.keys!!.nativeEnableKey)
        assertTrue(editor.binding.container.isShown)
        editor.picker.binding!!.downloadsButton.performClick()
        val creations = shadowOf(editor).nextStartedActivity
        assertEquals(MyCreationActivity::class.java.name, creations.component!!.className)
        assertEquals(MyCreationActivity.Companion.DirectoryType.PHOTO_EDITOR, creations.getSerializableExtra("EXTRA_KEY_DIRECTORY_TYPE"))
        editor.picker.binding!!.backButton.performClick()
        assertTrue(editor.isFinishing)
    }
}
