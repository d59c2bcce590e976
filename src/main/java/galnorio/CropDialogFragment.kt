package galnorio

import android.os.Bundle
import android.view.View
import app.di.BindingFragment
import databinding.ObjectRemoverModuleDialogCropBinding
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import model.BitmapHolder

class CropDialogFragment : BindingFragment<ObjectRemoverModuleDialogCropBinding>(ObjectRemoverModuleDialogCropBinding::inflate) {

    /**
     * If this stays null, tapping Done only dismisses the dialog and the crop result is dropped.
     */
    private var resultCallback: ((BitmapHolder?)->(Unit))? = null

    /**
     * Must be set before the view is created, because onViewCreated reads it. A null holder loads
     * null for both bitmap and source.
     */
    private var imageToCrop: BitmapHolder? = null

    private val options by lazy {
        CropImageOptions().apply {
            autoZoomEnabled = false
            centerMoveEnabled = true
            cropShape = CropImageView.CropShape.RECTANGLE
            initialCropWindowPaddingRatio = 0.25f
        }
    }

    fun setImageToCrop(image: BitmapHolder?) {
        imageToCrop = image
    }

    fun setResultCallback(onResult: ((BitmapHolder?) -> Unit)?) {
        resultCallback = onResult
    }

    override fun createBinding(): ObjectRemoverModuleDialogCropBinding? = binding?.apply {

        cropImageView.isShowCropOverlay = true

        // Passes a copy with cropShape set to RECTANGLE, so the lazy options object itself is never
        // changed.
        cropImageView.setImageCropOptions(
            options.copy(cropShape = CropImageView.CropShape.RECTANGLE)
        )

        btnRotate.setOnClickListener { cropImageView.rotateImage(90) }
        btnRatio16x9.setOnClickListener { cropImageView.setAspectRatio(16, 9) }
        btnRatio9x16.setOnClickListener { cropImageView.setAspectRatio(9, 16) }
        btnRatio1x1.setOnClickListener { cropImageView.setAspectRatio(1, 1) }
        btnRatio4x3.setOnClickListener { cropImageView.setAspectRatio(4, 3) }
        // The callback runs before dismiss and receives null when getCroppedImage() returns null.
        btnDone.setOnClickListener {
                resultCallback?.invoke(
                    cropImageView.getCroppedImage()?.run {
                        BitmapHolder(this, null)
                    }
                )
                dismiss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cropImageView?.setImageBitmap(
            imageToCrop?.bitmap,
            imageToCrop?.source
        )
    }
}
