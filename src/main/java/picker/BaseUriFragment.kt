package picker

import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import utils.ImageSaver
import androidx.viewbinding.ViewBinding
import app.di.BindingFragment
import utils.Tracker
import java.io.File

/** A screen that gets one photo from the camera or the gallery and hands its uri to [onUriSelected]. */
abstract class BaseUriFragment<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) : BindingFragment<VB>(inflate) {

    /** Prefix of this screen's analytics events. */
    abstract val eventPrefix: String

    abstract fun onUriSelected(uri: Uri)

    abstract fun onCreateBinding(): VB?

    override fun createBinding(): ViewBinding? = onCreateBinding()

    private var cameraUri: Uri? = null

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        cameraUri?.takeIf { taken }?.let { select(it, "camera") }
    }

    private val gallery = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { select(it, "gallery") }
    }

    /** Takes a photo into the app's cache (shared with the camera app through the file provider). */
    fun openCamera() {
        val context = context ?: return
        val file = File(context.cacheDir, "camera/photo_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
        cameraUri = ImageSaver.shareUri(context, file)
        camera.launch(cameraUri)
    }

    fun openGallery() {
        gallery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun select(uri: Uri, from: String) {
        Tracker.logEvent(eventPrefix + "photo_from_" + from)
        onUriSelected(uri)
    }
}
