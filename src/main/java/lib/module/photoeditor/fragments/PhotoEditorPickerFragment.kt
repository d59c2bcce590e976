/*
 * Runs the picker screen, with camera, gallery, downloads and back buttons wired in createBinding.
 * Camera, gallery and downloads clicks first go through AdAttacher.showInterstitial. In its
 * callback they start the camera activity, the system image picker or the creations screen. The
 * camera and picker results come back to launchers registered when the fragment is constructed. A
 * returned image URI is converted to a string and sent to the editor through toEditor and
 * safeNavigate. A cancelled picker or camera result finishes the host activity.
 */
package lib.module.photoeditor.fragments

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.di.BindingFragment
import com.adshelper.module.hdcamerapro.HDCameraMainActivity
import com.helper.ads.library.core.utils.AdAttacher
import com.helper.ads.library.core.utils.ConfigKeys
import provider.KeysProvider
import lib.module.photocore.MyCreationActivity
import lib.module.photoeditor.PhotoEditorActivity
import lib.module.photoeditor.databinding.PhotoEditorModuleFragmentPickerDialogBinding
import utils.ActivityCheck
import com.helper.ads.library.core.utils.safeNavigate

class PhotoEditorPickerFragment :
    BindingFragment<PhotoEditorModuleFragmentPickerDialogBinding>(PhotoEditorModuleFragmentPickerDialogBinding::inflate) {
    private var selectedUri: Uri? = null

    // --- Gallery Launcher ---
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // A non-null URI goes straight to the editor.
            openEditor(uri)
        } else {
            // User cancelled the gallery picker. Exit the activity.
            requireActivity().finish()
        }
    }

    // --- Camera Launcher ---
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera activity returns the saved image under the "result_uri" extra. When
                // that extra is absent, neither navigation nor finish happens.
                val uriString = result.data?.getStringExtra("result_uri")
                uriString?.let {
                    val uri = Uri.parse(uriString)
                    selectedUri = uri
                    uri?.let(::openEditor)
                        ?: run {
                            // Image saved but URI couldn't be parsed; exit.
                            requireActivity().finish()
                        }
                }
            } else {
                // HDCamera Activity was cancelled or returned an error.
                requireActivity().finish()
            }
        }

    private fun onCameraClicked(view: View) {
        val activity = activity
        // The null test after isAvailable smart-casts activity so it can be checked against
        // KeysProvider.
        if (!ActivityCheck.isAvailable(activity) || activity == null) return
        if (activity !is KeysProvider) return
        // Camera needs non-null keys to build its intent, so null keys abort the click. Gallery
        // instead passes a null enable key through.
        val keys = activity.keys ?: return
        AdAttacher.showInterstitial(
            fragment = this,
            enableKey = keys.interstitialEnableKey,
            key = "PHOTO_EDITOR_CLICKED_CAMERA",
        ) {
            // The camera starts only from the callback handed to showInterstitial, not directly
            // from the click.
            launchCamera(keys)
        }
    }

    private fun launchCamera(keys: ConfigKeys) {
        // Launch the HDCameraPro Activity, passing the configuration
        val cameraIntent =
            HDCameraMainActivity.createIntent(
                context = requireActivity(),
                keys = keys,
            )
        // The result is delivered to cameraLauncher's callback above.
        cameraLauncher.launch(cameraIntent)
    }

    private fun onGalleryClicked(view: View) {
        val activity = activity
        if (!ActivityCheck.isAvailable(activity) || activity == null) return
        if (activity !is KeysProvider) return
        val keys = activity.keys
        AdAttacher
            .showInterstitial(
                fragment = this,
                enableKey = keys?.interstitialEnableKey,
                key = "PHOTO_EDITOR_CLICKED_GALLERY",
            ) {
                launchGallery()
            }
    }

    private fun launchGallery() {
        // ImageOnly limits the picker to images. The chosen URI, or null on cancel, arrives in
        // galleryLauncher's callback.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onDownloadsClicked(view: View) {
        val activity = activity
        // Downloads requires the host to be PhotoEditorActivity specifically, not just any
        // KeysProvider.
        if (activity == null || !ActivityCheck.isAvailable(activity) || activity !is PhotoEditorActivity) return
        val keys = activity.keys
        AdAttacher.showInterstitial(
            fragment = this,
            enableKey = keys?.interstitialEnableKey,
            key = "photo_editor_downloads",
        ) {
            openDownloads()
        }
    }

    private fun openDownloads() {
        val activity = activity
        // The checks are repeated because this runs from the interstitial callback rather than
        // directly from the click.
        if (!ActivityCheck.isAvailable(activity) || activity !is PhotoEditorActivity) return
        MyCreationActivity.openCreations(
            context = activity,
            keys = activity.keys,
            directoryType = MyCreationActivity.Companion.DirectoryType.PHOTO_EDITOR,
        )
    }

    private fun onBackClicked(view: View) {
        val activity = activity
        if (ActivityCheck.isAvailable(activity) && activity != null) {
            activity.finish()
        }
    }

    // --- Navigation Action ---
    private fun openEditor(uri: Uri) {
        // Navigate to the PhotoEditorFragment
        val action = PhotoEditorPickerDirections.toEditor(uri.toString())
        // Navigation goes through safeNavigate instead of calling the nav controller directly.
        safeNavigate(this, action)
    }

    /**
     * If binding is null, this returns null and no button listeners are set.
     */
    override fun createBinding(): PhotoEditorModuleFragmentPickerDialogBinding? =
        binding?.apply {
            cameraButton.setOnClickListener(::onCameraClicked)
            galleryButton.setOnClickListener(::onGalleryClicked)
            downloadsButton.setOnClickListener(::onDownloadsClicked)
            backButton.setOnClickListener(::onBackClicked)
        }
}
