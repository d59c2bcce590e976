/*
 * Redraws the current bitmap into the image view using the brightness, contrast and saturation
 * values shared on PhotoEditorFragment's companion.
 */
package lib.module.photoeditor.fragments

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import lib.module.photocore.PhotoCoreHelper

internal class ApplyAdjustmentsCoroutine(
    private val fragment: PhotoEditorFragment,
    private val imageView: ImageView,
    private val adapter: PhotoEditorFragment.FilterAdapter,
) {

    suspend fun run(scope: CoroutineScope) {
        val bitmap = fragment.currentBitmap()
        PhotoCoreHelper.applyFilter(
            bitmap,
            imageView,
            PhotoEditorFragment.brightness,
            PhotoEditorFragment.contrast,
            PhotoEditorFragment.saturation,
        )
        // The filter list rebinds only after applyFilter returns, so its items reflect the values
        // just applied.
        adapter.notifyDataSetChanged()
    }
}
