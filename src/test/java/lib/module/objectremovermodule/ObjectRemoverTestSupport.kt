package lib.module.objectremovermodule

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.apibackend.idleUntil
import com.zalvono.enhancephotos.photostudio.MainActivity
import lib.module.objectremovermodule.presentation.GalnoRioMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A photo of its own: a [w]x[h] PNG, grey with a red square (the object) at (40, 30). */
fun photo(dir: File, w: Int = 160, h: Int = 120): File {
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(0x60, 0x70, 0x80); g.fillRect(0, 0, w, h)
    g.color = Color.RED; g.fillRect(40, 30, 30, 30)
    g.dispose()
    return File(dir, "photo.png").also { ImageIO.write(image, "png", it) }
}

/** Opens the module the way a user does: the home screen's object-remover card. */
fun openFromHome(): GalnoRioMainActivity {
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    home.findViewById<android.view.View>(R.id.btn_object_remover).performClick()
    val intent = shadowOf(home).nextStartedActivity
    return Robolectric.buildActivity(GalnoRioMainActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
}

val GalnoRioMainActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.object_remover_nav_host) as NavHostFragment

/** The fragment on top of the module's screens (a dialog destination included). */
inline fun <reified T : Fragment> GalnoRioMainActivity.screen(): T =
    navHost.childFragmentManager.fragments.filterIsInstance<T>().last()

/** Picks [file] in the gallery from the selection screen (the interstitial closes at once). */
fun GalnoRioMainActivity.pickFromGallery(file: File) {
    findViewById<android.view.View>(R.id.btn_gallery).performClick()
    val request = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idleUntil { navHost.navController.currentDestination?.id == R.id.objectRemoverProcessFragment }
    ShadowLooper.idleMainLooper()
}

/** The image the editor's cropper shows. */
fun GalnoRioMainActivity.shown(): android.graphics.Bitmap =
    (findViewById<android.widget.ImageView>(com.canhub.cropper.R.id.ImageView_image).drawable as android.graphics.drawable.BitmapDrawable).bitmap

fun GalnoRioMainActivity.click(id: Int) {
    findViewById<android.view.View>(id).performClick()
    ShadowLooper.idleMainLooper()
}
