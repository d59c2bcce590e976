/*
 * Runs the object-removal editing screen: the image named by the navigation argument is decoded
 * once, shown in a crop view and tracked by an undo/redo editor state whose current entry drives
 * edits, saves and button states. The user marks an area either with the rectangular crop overlay
 * or by drawing on a preview view laid over the image. Both routes hand the full oriented image
 * and a bitmap of the marked area to applyResult. applyResult gates the removal request behind a
 * rewarded ad or a rewarded sheet, then asks the view model to run removal and opens a loading
 * dialog. The processed file comes back as a fragment result, is pushed onto the history and
 * saved, and a successful save navigates on with the new and original URIs.
 */
package lib.module.objectremovermodule.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.BindingFragment
import com.helper.ads.library.core.utils.AdAttacher
import utils.ActivityCheck
import utils.AdsApplication
import core.ImageSaver
import core.SaveResult
import core.openUriStream
import extensions.safeNavigateTo
import model.BitmapHolder
import editor.ImageBitmapDecoder
import editor.ObjectRemoverEditorState
import extensions.runWithContext
import image.ImageSource
import imageutils.BitmapTransformer
import kotlinx.coroutines.launch
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import lib.module.objectremovermodule.R
import lib.module.objectremovermodule.databinding.ObjectRemoverModuleFragmentProcessBinding
import galnorio.CropDialogFragment
import galnorio.ProcessDialogFragment
import galnorio.GalnoRioModuleProcessFragmentArgs
import views.CroppedPreviewView
import coreres.R as CoreR

/**
 * Outside createBinding, binding is read null-safely, so clicks and callbacks that arrive after
 * the view is gone do nothing.
 */
class GalnoRioModuleProcessFragment :
    BindingFragment<ObjectRemoverModuleFragmentProcessBinding>(ObjectRemoverModuleFragmentProcessBinding::inflate) {

    /**
     * The callback is a fragment-level object that outlives each view. It is enabled in
     * onViewCreated and switched off in onDestroyView.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back-press order: an open crop-settings panel is cancelled first. Otherwise each
            // press takes one undo step while history allows. Only when there is nothing to undo
            // does the screen navigate up.
            if (binding?.layoutCropSettings?.visibility == View.VISIBLE) binding?.btnCancelCrop?.performClick()
            else {
                when (editorState.canUndo()) {
                    true -> {
                        binding?.btnUndo?.performClick()
                    }

                    false -> {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
    private val TAG = "GalnoRioModuleProc"
    /**
     * Holds the last selection drawn in the preview view, so that cancelling the crop can recycle
     * it.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Set by showLoadingDialog. In this class it is dismissed by the two failure outcomes of the
     * view model.
     */
    private var loadingFragment: ProcessDialogFragment? = null

    /**
     * bmp and croppedBitmap are written by applyResult before any rewarded flow starts. Reading
     * them in the rewarded listener before applyResult has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bmp: Bitmap
    private lateinit var croppedBitmap: Bitmap
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.isEnabled = false
    }

    /**
     * Both listeners are registered again on each resume. Registering for a key that already has a
     * listener replaces the earlier one.
     */
    override fun onResume() {
        super.onResume()
        // A result stored for a key is delivered as soon as a listener is registered. Clearing it
        // first drops any result left from before this registration.
        clearFragmentResult("KEY_REQUEST_REWARDED_CLICK_STATE")
        setFragmentResultListener("KEY_REQUEST_REWARDED_CLICK_STATE") { requestKey, bundle ->
            "requestKey KEY_REQUEST_REWARDED_CLICK_STATE : $requestKey , $bundle"
            when (requestKey) {
                "KEY_REQUEST_REWARDED_CLICK_STATE" -> {
                    // Only the watched status goes on to removal. Any other string, or a missing
                    // one, is ignored.
                    val rewardedStatus = bundle.getString("KEY_REQUEST_REWARDED_CLICK_STATE")
                    when (rewardedStatus) {
                        "KEY_REQUEST_REWARDED_CLICKED_WATCHED" -> {
                            val activity = this@GalnoRioModuleProcessFragment.activity
                            if (ActivityCheck.isAvailable(activity) && activity is ComponentActivity) {
                                // Uses the bitmaps stored by applyResult, because this callback
                                // runs after the rewarded sheet closes, outside applyResult's own
                                // parameters.
                                cropViewModel.launchObjectRemoval(
                                    activity,
                                    bmp,
                                    croppedBitmap
                                )
                                resetCropUi()
                                showLoadingDialog()
                            }
                        }
                    }
                }
            }
            // Clearing the handled result stops the same bundle from being processed twice.
            clearFragmentResult("KEY_REQUEST_REWARDED_CLICK_STATE")
        }
        clearFragmentResult("KEY_REQUEST_PROCESS_RESULT")
        setFragmentResultListener("KEY_REQUEST_PROCESS_RESULT") { requestKey, bundle ->
            "requestKey KEY_REQUEST_PROCESS_RESULT : $requestKey , $bundle"
            when (requestKey) {
                "KEY_REQUEST_PROCESS_RESULT" -> {
                    // Any status other than the success constant, including a missing one, leads
                    // to the error toast.
                    val resultStatus = bundle.getString("KEY_RESULT_PROCESS_STATUS")
                    if (resultStatus == "KEY_RESULT_PROCESS_RESULT_SUCCESS") {
                        // The success bundle carries a file path rather than a bitmap. A missing
                        // path skips the update entirely.
                        val result = bundle.getString("KEY_RESULT_PROCESS_RESULT")
                        result?.let { filePath ->
                            val bitmap = BitmapFactory.decodeFile(filePath)
                            binding?.cropImageView?.setImageBitmap(bitmap)
                            // The processed image becomes the new current history entry, which
                            // updateButtonStates then reads.
                            editorState.pushResult(bitmap!!)
                            updateButtonStates()
                            // Each successful removal is saved right away, and a successful save
                            // navigates away from this screen.
                            saveImageAsync()
                        }
                    } else {
                        val activity = this@GalnoRioModuleProcessFragment.activity
                        if (ActivityCheck.isAvailable(activity) && activity is ComponentActivity) {
                            Toast.makeText(
                                activity,
                                R.string.object_remover_module_process_error,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
            clearFragmentResult("KEY_REQUEST_PROCESS_RESULT")
        }
    }

    private fun onRemoveClick(view: View) {
        // Restores the original decoded image and its source as the current entry through push,
        // the same call the crop dialog uses for new entries.
        editorState.push(sourceBitmap, sourceStream)
        binding?.cropImageView?.setImageBitmap(sourceBitmap, sourceStream)
        updateButtonStates()
        // resetCropUi also closes any open marking panel, because Remove can be reached from the
        // main options.
        resetCropUi()
    }

    private fun onUndoClick(binding: ObjectRemoverModuleFragmentProcessBinding, view: View) {
        // undo reports through a callback. A null restored entry means there was nothing to go
        // back to, and the image stays as it is.
        editorState.undo { restored ->
            if (restored == null) {
                Toast.makeText(view.context, "No undo item", Toast.LENGTH_SHORT).show()
            } else {
                binding.cropImageView.setImageBitmap(restored.bitmap, restored.source)
            }
        }
        // Refreshes the buttons so undo, redo and remove reflect the new history position.
        updateButtonStates()
    }

    private fun openCropDialog() {
        val dialog = CropDialogFragment()
        // With no current entry the function returns before the dialog is shown.
        val snapshot = editorState.current() ?: return
        dialog.setImageToCrop(snapshot)

        // A null result adds no history entry. A non-null one becomes the new current entry
        // together with its source.
        dialog.setResultCallback { result ->
            if (result != null) {
                editorState.push(result.bitmap, result.source)
            }
            binding?.cropImageView?.setImageBitmap(result?.bitmap, result?.source)
            updateButtonStates()
        }
        dialog.show(childFragmentManager, "crop")
    }

    private fun showLoadingDialog() {
        // Each call creates a new dialog. The field keeps only the latest one, which is the one
        // the failure outcomes dismiss.
        loadingFragment = ProcessDialogFragment()
        loadingFragment?.show(parentFragmentManager, "loading_fragment")
    }

    /**
     * A selected button gets white text and the active icon, an unselected one gray text and the
     * passive icon. The icon sits in the top slot of the relative compound drawables.
     */
    private fun setSnapToShapeState(selected: Boolean) {
        binding?.btnSnapToShape?.apply {
            setTextColor(if (selected) activeColor else inactiveColor)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (selected)
                    R.drawable.object_remover_ic_snap_to_shape_active
                else
                    R.drawable.object_remover_ic_snap_to_shape_passive,
                0,
                0
            )
        }
    }

    /**
     * Same active/passive switch as setSnapToShapeState, applied to the manual-drawing button.
     */
    private fun setSelectManuallyState(selected: Boolean) {
        binding?.btnSelectManually?.apply {
            setTextColor(if (selected) activeColor else inactiveColor)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (selected)
                    R.drawable.object_remover_ic_select_manually_active
                else
                    R.drawable.object_remover_ic_select_manually_passive,
                0,
                0
            )
        }
    }

    /**
     * Derives the undo, redo and remove button states from the editor state alone.
     */
    private fun updateButtonStates() {
        binding?.btnUndo?.isEnabled = editorState.canUndo()
        binding?.btnRedo?.isEnabled = editorState.canRedo()
        binding?.btnRemove?.apply {
            // Modified means the current bitmap differs from sourceBitmap according to
            // Bitmap.sameAs, which compares size, config and pixels. With no current entry it
            // counts as unmodified.
            val isModified = editorState.current()
                ?.bitmap
                ?.sameAs(sourceBitmap)
                ?.not() ?: false
            setTextColor(if (isModified) activeColor else inactiveColor)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (isModified)
                    R.drawable.object_remover_ic_remove_active
                else
                    R.drawable.object_remover_ic_remove,
                0,
                0
            )
            // Remove, which restores the original, can be clicked only once the current image
            // differs from it.
            isEnabled = isModified
        }
    }

    private val fragmentArgs by navArgs<GalnoRioModuleProcessFragmentArgs>()
    private val cropViewModel by viewModels<GalnoRioViewModel>()

    /**
     * Decoded and resized on first access. That access needs an attached fragment and a URI that
     * opens; a failed open throws at the !!.
     */
    private val sourceBitmap by lazy {
        openUriStream(
            Uri.parse(fragmentArgs.imgUriStr),
            requireContext()
        ).getOrNull()!!.use { inputStream ->
            ImageBitmapDecoder.resize(BitmapFactory.decodeStream(inputStream))
        }
    }

    /**
     * Opens a second, separate stream on the same URI for ImageSource, whose orientationMatrix is
     * used when saving and marking.
     */
    private val sourceStream by lazy {
        openUriStream(
            Uri.parse(fragmentArgs.imgUriStr),
            requireContext()
        ).getOrNull()!!.let { inputStream ->
            ImageSource(inputStream)
        }
    }

    /**
     * History starts with the decoded original and its source, so first access triggers both lazy
     * loads above.
     */
    private val editorState by lazy {
        ObjectRemoverEditorState(sourceBitmap, sourceStream)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Crop steps and success leave the UI alone here. Only the two failure outcomes dismiss
        // the loading dialog opened by showLoadingDialog.
        cropViewModel.uiState.observe(viewLifecycleOwner) { state ->
            runWithContext { ctx ->
                when (state) {
                    is GalnoRioAction.CropStep -> Unit

                    is GalnoRioAction.RequestOutcome -> when (state) {
                        is GalnoRioAction.RequestOutcome.RequestSentSuccessfully -> Unit

                        GalnoRioAction.RequestOutcome.CropPositionDetectFailed -> {
                            Toast.makeText(
                                ctx,
                                R.string.object_remover_module_crop_position_could_not_detected,
                                Toast.LENGTH_SHORT
                            ).show()
                            loadingFragment?.dismiss()
                        }

                        is GalnoRioAction.RequestOutcome.RequestSentFailed -> {
                            Toast.makeText(
                                ctx,
                                R.string.object_remover_module_request_could_not_send_successfully,
                                Toast.LENGTH_SHORT
                            ).show()
                            loadingFragment?.dismiss()
                        }
                    }
                }
            }
        }

        val activity = this@GalnoRioModuleProcessFragment.activity
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this view
        // is destroyed and each new view adds it again.
        if (ActivityCheck.isAvailable(activity) && activity is ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
            // Needed because onDestroyView switched the shared callback off for the previous view.
            backPressedCallback.isEnabled = true
        }
    }

    /**
     * The two bitmaps are stored because the rewarded-sheet path finishes later, in the
     * KEY_REQUEST_REWARDED_CLICK_STATE listener, which reads bmp and croppedBitmap. Both paths end
     * in the same launchObjectRemoval, reset and loading-dialog steps.
     */
    private fun applyResult(imageResult: Bitmap, croppedBitmapResult: Bitmap) {
        bmp = imageResult
        croppedBitmap = croppedBitmapResult
        val activity = this@GalnoRioModuleProcessFragment.activity
        // Only a GalnoRioMainActivity host can start removal. With any other host this call stores
        // the two bitmaps and stops.
        if (ActivityCheck.isAvailable(activity) && activity is GalnoRioMainActivity) {
            val appApplication = activity.application as? AdsApplication
            // showResult is null at least when the application is not an AdsApplication. When it
            // is one, the watched callback starts removal with the arguments directly, not with
            // the stored fields.
            val showResult = appApplication?.showRewardedAd(
                activity,
                null,
                "object_remover_rewarded"
            ) { watched ->
                if (watched) {
                    cropViewModel.launchObjectRemoval(activity, imageResult, croppedBitmapResult)
                    resetCropUi()
                    showLoadingDialog()
                }
            }
            // Without the ad-capable application, fall back to the rewarded sheet
            if (showResult == null) {
                GalnoRioRewardedSheet.showFromManager(
                    parentFragmentManager,
                    activity.configKeys?.rewardedEnableKey,
                    "rewarded_fragment",
                    R.string.object_remover_module_watch_and_win_desc,
                )
            }
        }
    }

    /**
     * Returns the screen from either marking mode to the main options. It clears any drawing view,
     * hides the crop panel and overlay, shows Done again and deselects both mode buttons.
     */
    private fun resetCropUi() {
        binding?.dashLayout?.removeAllViewsInLayout()
        binding?.layoutOptionsStack?.visibility = View.VISIBLE
        binding?.layoutOptions?.visibility = View.VISIBLE
        binding?.layoutCropSettings?.visibility = View.GONE
        binding?.cropImageView?.isShowCropOverlay = false
        binding?.cropImageView?.invalidate()
        binding?.btnDone?.visibility = View.VISIBLE
        setSnapToShapeState(false)
        setSelectManuallyState(false)
    }

    private fun saveImageAsync() {
        // The entry that is current at call time is the one written. With no entry, nothing is
        // saved.
        val snapshot = editorState.current() ?: return
        runWithContext { ctx ->
            viewLifecycleOwner.lifecycleScope.launch {
                saveImage(snapshot, ctx)
            }
        }
    }

    private suspend fun saveImage(snapshot: BitmapHolder, ctx: Context) {
        val source = snapshot.source
        // When the snapshot has a source, its orientation is applied. Otherwise the bitmap
        // is saved unchanged.
        val finalBitmap = source?.let {
            BitmapTransformer.transform(snapshot.bitmap, source.orientationMatrix())
        } ?: snapshot.bitmap
        // NotSaved leaves the screen unchanged and silent. Failure shows the core save-failed
        // toast and stays on this screen.
        when (val result =
            ImageSaver.save(
                finalBitmap,
                ctx,
                R.string.object_remover_module_module_name_
            )
        ) {
            is SaveResult.Failure -> {
                Toast.makeText(ctx, CoreR.string.library_core_save_failed, Toast.LENGTH_SHORT).show()
            }

            SaveResult.NotSaved -> Unit

            is SaveResult.Success -> {
                // Passes the saved URI, the original image URI and the saved file's path, in that
                // order. Success is expected to carry a file, because of the !!.
                safeNavigateTo(GalnoRioProcessDirections) {
                    create(
                        result.uri.toString(),
                        fragmentArgs.imgUriStr,
                        result.file!!.path
                    )
                }
            }
        }
    }

    /**
     * Both colors resolve on first use, which must happen while a context is attached.
     */
    private val inactiveColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.object_remover_module_gray)
    }

    private val activeColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.object_remover_module_white)
    }

    private fun onCancelCropClick(
        fragment: GalnoRioModuleProcessFragment,
        viewBinding: ObjectRemoverModuleFragmentProcessBinding,
        view: View,
    ) {
        // Clears the marking UI first, then frees the bitmaps produced for the selection.
        fragment.resetCropUi()
        // Clean up bitmaps
        viewBinding.cropImageView.getCroppedImage()?.recycle()
        // previewBitmap is the last selection handed over by PreviewCropListener.
        previewBitmap?.recycle()
    }

    // Aligns the drawing area with the displayed image, then adds the drawing view
    private class PreviewRunnable(
        val fragment: GalnoRioModuleProcessFragment,
        val viewBinding: ObjectRemoverModuleFragmentProcessBinding,
        val bitmap: Bitmap,
    ) : Runnable {
        /**
         * Reads the image matrix scale. The drawing area is the bitmap size times that scale: a
         * 2000x1500 bitmap at scale 0.5 gives a 1000x750 area.
         */
        override fun run() {
            val values = FloatArray(9)
            // The 3x3 matrix is copied into nine floats, which the Matrix index constants then
            // address.
            viewBinding.cropImageView.getImageView().imageMatrix.getValues(values)

            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]

            // The position comes from the image view's own x and y, not from the matrix
            // translation.
            val bitmapX = viewBinding.cropImageView.getImageView().x
            val bitmapY = viewBinding.cropImageView.getImageView().y

            val bitmapWidth = bitmap.width * scaleX
            val bitmapHeight = bitmap.height * scaleY
            println("Bitmap X: $bitmapX")
            println("Bitmap Y: $bitmapY")
            println("Bitmap Width: $bitmapWidth")
            println("Bitmap Height: $bitmapHeight")
            // A zero coordinate leaves dashLayout where it already is. A zero width or height
            // leaves its layout params unchanged.
            if (bitmapX != 0f) {
                viewBinding.dashLayout.x = bitmapX
            }
            if (bitmapY != 0f) {
                viewBinding.dashLayout.y = bitmapY
            }
            if (bitmapWidth != 0f && bitmapHeight != 0f) {
                val params = viewBinding.dashLayout.layoutParams
                params.width = bitmapWidth.toInt()
                params.height = bitmapHeight.toInt()
                viewBinding.dashLayout.layoutParams = params
            }

            // The listener receives the same bitmap, so the drawn selection can be scaled back to
            // that size.
            val view =
                CroppedPreviewView(
                    fragment.requireContext(),
                    bitmap,
                    PreviewCropListener(
                        fragment = fragment,
                        viewBinding = viewBinding,
                        bitmap = bitmap
                    )
                )
            view.id = View.generateViewId()
            viewBinding.dashLayout.addView(view)
        }
    }

    private class PreviewCropListener(
        val fragment: GalnoRioModuleProcessFragment,
        val viewBinding: ObjectRemoverModuleFragmentProcessBinding,
        val bitmap: Bitmap,
    ) : CroppedPreviewView.PreviewListener {
        /**
         * Each finished drawing replaces the Done-crop click handler, so the latest selection is
         * the one submitted.
         */
        override fun onCropped(croppedBitmap: Bitmap) {
            fragment.previewBitmap = croppedBitmap
            viewBinding.btnDoneCrop.visibility = View.VISIBLE

            viewBinding.btnDoneCrop.setOnClickListener {
                // Scaled without filtering to exactly bitmap.width by bitmap.height. For example,
                // a 1000x750 selection becomes 2000x1500, matching the full image passed beside
                // it.
                val resizedBitmap =
                    croppedBitmap.scale(bitmap.width, bitmap.height, false)
                fragment.applyResult(bitmap, resizedBitmap)
            }
        }
    }

    /**
     * Wires up the existing binding rather than inflating a new one. With no binding it returns
     * null and sets nothing up.
     */
    override fun createBinding(): ObjectRemoverModuleFragmentProcessBinding? {
        return binding?.also { viewBinding ->
            updateButtonStates()

            val fragment = this@GalnoRioModuleProcessFragment
            viewBinding.btnDone.setOnClickListener { view ->
                val activity = fragment.activity
                if (ActivityCheck.isAvailable(activity) && activity is GalnoRioMainActivity) {
                    // Done saves the current entry only from the interstitial helper's completion
                    // callback.
                    AdAttacher.showInterstitial(
                        activity,
                        activity.configKeys?.interstitialEnableKey,
                        "object_remover_done_click"
                    ) {
                        fragment.saveImageAsync()
                    }
                }
            }
            viewBinding.btnCrop.setOnClickListener { view ->
                val activity = fragment.activity
                if (ActivityCheck.isAvailable(activity) && activity is GalnoRioMainActivity) {
                    // Crop opens the dialog from the completion callback of the action-gated
                    // interstitial.
                    AdAttacher.showInterstitialForAction(
                        activity,
                        activity.configKeys?.interstitialEnableKey,
                        "object_remover_crop_button"
                    ) {
                        fragment.openCropDialog()
                    }
                }
            }
            viewBinding.btnRemove.setOnClickListener { view ->
                fragment.onRemoveClick(view)
            }

            // These override the undo and redo states that updateButtonStates set a few lines
            // earlier.
            viewBinding.btnUndo.isEnabled = false
            viewBinding.btnRedo.isEnabled = false

            // Shows the original with its source. The rectangle overlay stays hidden until Snap to
            // shape turns it on.
            viewBinding.cropImageView.setImageBitmap(sourceBitmap, sourceStream)
            viewBinding.cropImageView.setImageCropOptions(cropOptions)
            viewBinding.cropImageView.isShowCropOverlay = false
            viewBinding.cropImageView.invalidate()

            viewBinding.btnUndo.setOnClickListener { view ->
                fragment.onUndoClick(viewBinding, view)
            }
            viewBinding.btnRedo.setOnClickListener { view ->
                val snapshot = editorState.redo()
                if (snapshot != null) viewBinding.cropImageView.setImageBitmap(snapshot.bitmap, snapshot.source) else Toast.makeText(
                    view.context,
                    "No redo  item",
                    Toast.LENGTH_SHORT
                ).show()
                updateButtonStates()
            }

            // Snap to shape opens the crop panel with the rectangle overlay and Done-crop, and
            // hides the main options and Done.
            viewBinding.btnSnapToShape.setOnClickListener { view ->
                viewBinding.dashLayout.removeAllViewsInLayout()
                setSnapToShapeState(true)
                setSelectManuallyState(false)

                viewBinding.btnDoneCrop.visibility = View.VISIBLE
                viewBinding.layoutOptionsStack.visibility = View.GONE
                viewBinding.layoutOptions.visibility = View.GONE
                viewBinding.layoutCropSettings.visibility = View.VISIBLE
                viewBinding.cropImageView.isShowCropOverlay = true
                viewBinding.btnDone.visibility = View.GONE
                viewBinding.cropImageView.invalidate()
                // Replaces any handler left by a manual drawing, so Done-crop now submits the
                // rectangle.
                viewBinding.btnDoneCrop.setOnClickListener {
                    // The full image is oriented by its source, as in saveImage. Without a source
                    // it is used as is.
                    val autoBmp = editorState.current() ?: return@setOnClickListener
                    val result =
                        autoBmp.source?.let { source ->

                            BitmapTransformer.transform(
                                autoBmp.bitmap, source.orientationMatrix()
                            )

                        } ?: autoBmp.bitmap

                    // The crop view supplies the marked rectangle. A null crop ends the click
                    // without submitting.
                    val croppedBitmapResult = viewBinding.cropImageView.getCroppedImage() ?: return@setOnClickListener

                    fragment.applyResult(result, croppedBitmapResult)
                }
            }
            // Select manually opens the panel without the overlay. Done-crop stays hidden until
            // PreviewCropListener receives a finished drawing.
            viewBinding.btnSelectManually.setOnClickListener { view ->
                Toast.makeText(
                    view.context,
                    R.string.object_remover_module_please_draw_a_field,
                    Toast.LENGTH_SHORT
                ).show()
                viewBinding.dashLayout.removeAllViewsInLayout()
                setSelectManuallyState(true)
                setSnapToShapeState(false)

                viewBinding.btnDoneCrop.visibility = View.GONE
                viewBinding.layoutOptionsStack.visibility = View.GONE
                viewBinding.layoutOptions.visibility = View.GONE
                viewBinding.layoutCropSettings.visibility = View.VISIBLE
                viewBinding.cropImageView.isShowCropOverlay = false
                viewBinding.btnDone.visibility = View.GONE

                // With no current entry the panel stays open but no drawing view is added.
                val snapshot = editorState.current() ?: return@setOnClickListener
                val result =
                    snapshot.source?.let { source ->

                        BitmapTransformer.transform(
                            snapshot.bitmap, source.orientationMatrix()
                        )

                    }
                        ?: snapshot.bitmap

                // PreviewRunnable adds the drawing view 500 ms later, sized to the oriented image.
                // Clearing dashLayout above removes any view left from an earlier selection.
                viewBinding.dashLayout.postDelayed(
                    PreviewRunnable(
                        fragment = fragment,
                        viewBinding = viewBinding,
                        bitmap = result
                    ),
                    500L
                )

            }

            viewBinding.btnCancelCrop.setOnClickListener { view ->
                onCancelCropClick(fragment, viewBinding, view)
            }
        }
    }

    /**
     * Options for Snap to shape: no auto zoom, the window can be moved by its center, a rectangle
     * shape, and an initial window inset from the image borders by a 0.25 padding ratio.
     */
    private val cropOptions by lazy {
        CropImageOptions()
            .apply {
                autoZoomEnabled = false
                centerMoveEnabled = true
                cropShape = CropImageView.CropShape.RECTANGLE
                initialCropWindowPaddingRatio = 0.25f
            }
    }

}
