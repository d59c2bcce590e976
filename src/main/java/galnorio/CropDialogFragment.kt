package galnorio

import android.os.Bundle
import android.view.View
import base.BaseBindingDialogFragment
import databinding.ObjectRemoverModuleDialogCropBinding
import lib.module.imagecropper.CropImageOptions
import lib.module.imagecropper.views.CropImageView
import model.BitmapHolder

class CropDialogFragment : BaseBindingDialogFragment<ObjectRemoverModuleDialogCropBinding>(ObjectRemoverModuleDialogCropBinding::inflate) {

    /**
     * If this stays null, tapping Done only dismisses the dialog and the crop result is dropped.
     */
    private var resultCallback: ((BitmapHolder?)->(Unit))? = null

    /**
     * Must be set before the view is created, because onViewCreated reads it. A null holder loads
     * null for both bitmap and exif.
     */
    private var cropResult: BitmapHolder? = null

    private val options by lazy {
        CropImageOptions().apply {
            n = false
            p = true
            c = CropImageView.c_2.RECTANGLE
            r = 0.25f
        }
    }

    fun setCropResult(result: BitmapHolder?) {
        cropResult = result
    }

    fun setResultCallback(onResult: ((BitmapHolder?) -> Unit)?) {
        resultCallback = onResult
    }

    override fun bindViews(): ObjectRemoverModuleDialogCropBinding? = getBinding()?.apply {

        cropImageView.setShowCropOverlay(true)

        // Passes a copy with c set to RECTANGLE, so the lazy options object itself is never
        // changed.
        cropImageView.setImageCropOptions(
            options.copy(c = CropImageView.c_2.RECTANGLE)
        )

        btnRotate.setOnClickListener { cropImageView.c() }
        btnRatio16x9.setOnClickListener { cropImageView.k(16, 9) }
        btnRatio9x16.setOnClickListener { cropImageView.k(9, 16) }
        btnRatio1x1.setOnClickListener { cropImageView.k(1, 1) }
        btnRatio4x3.setOnClickListener { cropImageView.k(4, 3) }
        // The callback runs before dismiss and receives null when f() returns null.
        btnDone.setOnClickListener {
                resultCallback?.invoke(
                    cropImageView.f()?.run {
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
        getBinding()?.cropImageView?.n(
            cropResult?.bitmap,
            cropResult?.exif
        )
    }
}
