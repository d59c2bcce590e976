/*
 * Shows the object-removal result next to the original image, and lets the user compare, save,
 * share or close. The nav arguments supply two image URIs, which Glide loads in createBinding, and
 * a file path, which becomes a File in onCreate. Saving goes through a rewarded ad: showSaveAd
 * stores a Runnable in onSaveAction. Both the ad callback and the permission launcher run that
 * same Runnable, so granting permission retries the save without a second ad.
 */
package lib.module.objectremovermodule.presentation

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import galnorio.GalnoRioResultDialogFragmentArgs
import app.di.BindingFragment
import com.bumptech.glide.Glide
import coreres.R as CoreR
import extensions.runWithContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.objectremovermodule.databinding.ObjectRemoverFragmentResultBinding
import lib.module.objectremovermodule.R
import utils.AdsApplication
import utils.ImageSaver
import utils.SaveResult
import utils.Tracker
import utils.ActivityCheck
import utils.navigate
import java.io.File

class GalnoRioResultDialogFragment : BindingFragment<ObjectRemoverFragmentResultBinding>(ObjectRemoverFragmentResultBinding::inflate) {

    /**
     * Read lazily from the fragment's arguments on first access. It supplies resultUri,
     * originalUri and resultFilePath.
     */
    private val fragmentArgs: GalnoRioResultDialogFragmentArgs by navArgs()

    lateinit var file: File

    /**
     * Shared by the ad callback and permissionLauncher. It stays null until showSaveAd runs, so a
     * permission grant before then does nothing.
     */
    private var onSaveAction: Runnable? = null

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts. A denial only shows a toast and never runs
     * onSaveAction.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onSaveAction?.run()
        } else {
            runWithContext {
                Toast.makeText(it, CoreR.string.library_core_no_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Saving runs only after the rewarded ad reports success
    fun showSaveAd(){
        // Replaced on every save click, so the permission callback retries the Runnable from the
        // latest click.
        onSaveAction = Runnable {
            // file is assigned only in onCreate. If it was never set, the save is skipped, but the
            // event below is still logged.
            if (::file.isInitialized) {
                runWithContext { context ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Launched in the view lifecycle scope, so the job is cancelled once the
                        // fragment's view is destroyed.
                        when (val result = ImageSaver.save(
                            file,
                            context,
                            R.string.object_remover_module_module_name_,
                            file.name
                        )) {
                            is SaveResult.Failure -> {
                                Toast.makeText(
                                    requireContext(),
                                    CoreR.string.library_core_save_failed,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            SaveResult.PermissionRequired -> {
                                // On grant, the launcher callback reruns onSaveAction, which
                                // starts the whole save again.
                                permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }

                            is SaveResult.Success -> {
                                try {
                                    val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                                        setDataAndType(result.uri, "image/*")
                                        // Gives the chosen viewer app read access to the saved
                                        // image's URI, so it can open it.
                                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    }
                                    startActivity(Intent.createChooser(viewIntent, getString(R.string.object_remover_module_view)))
                                    Toast.makeText(
                                        context,
                                        CoreR.string.library_core_saved_successfully,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } catch (_: Exception) {
                                    // Any exception from building or starting the chooser, or from
                                    // the success toast, lands here and shows a no-viewer message
                                    // instead.
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(requireContext(), R.string.object_remover_module_no_available_application_to_view, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Logged each time the Runnable runs, whether or not the save itself went ahead.
            Tracker.logEvent("object_remover_save_to_pictures")
        }
        val currentActivity = activity
        // If the activity is unavailable, is not an AppCompatActivity, or its application is not
        // an AdsApplication, no ad is shown and nothing is saved.
        if (ActivityCheck.isAvailable(currentActivity) && currentActivity is AppCompatActivity) {
            (currentActivity.application as? AdsApplication)?.showRewardedAd(
                currentActivity,
                bundleOf("KEY_BUNDLE_MESSAGE" to R.string.object_remover_module_module_rewarded_text_for_save),
                placementKey = "object_remover_rewarded"
            ) {
                if (it) onSaveAction?.run()
            }
        }
    }


    /**
     * Wires up the existing binding rather than inflating a new one. When binding is null, nothing
     * is loaded or wired and null is returned.
     */
    override fun createBinding(): ObjectRemoverFragmentResultBinding? = binding?.apply {
        Glide.with(this@GalnoRioResultDialogFragment)
            .load(fragmentArgs.resultUri)
            .into(imgResult)

        Glide.with(this@GalnoRioResultDialogFragment)
            .load(fragmentArgs.originalUri)
            .into(imgOriginal)

        // A touch listener, unlike a click listener, lets the button react to press and release
        // separately.
        btnCompare.setOnTouchListener(this@GalnoRioResultDialogFragment::handleTouch)

        btnSave.setOnClickListener(this@GalnoRioResultDialogFragment::onSaveClick)

        btnClose.setOnClickListener(this@GalnoRioResultDialogFragment::onCloseClick)

        btnShare.setOnClickListener(this@GalnoRioResultDialogFragment::onShareClick)
    }

    // Shows the original image while pressed, the result otherwise
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Called for every event the listener receives, so each one, moves included, also counts
        // as a click.
        view.performClick()
        // Only DOWN, UP and CANCEL switch the images; other actions leave the current visibility
        // unchanged.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            binding?.imgResult?.visibility = View.VISIBLE
            binding?.imgOriginal?.visibility = View.GONE
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            binding?.imgResult?.visibility = View.GONE
            binding?.imgOriginal?.visibility = View.VISIBLE
        }
        // Consuming every event keeps the gesture on this button, so the later UP or CANCEL that
        // restores the result is delivered here.
        return true
    }

    private fun onSaveClick(view: View) {
        showSaveAd()
    }

    private fun onCloseClick(view: View) {
        // Unlike dismiss, this still closes the dialog after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onShareClick(view: View) {
        // Goes to the selection screen without arguments.
        navigate(GalnoRioResultDirections.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runWithContext {
            // Built only from the path string. The File is not checked for existence and reaches
            // ImageSaver as is.
            file = File(fragmentArgs.resultFilePath)
        }
    }

}
