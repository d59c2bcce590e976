package lib.module.photocore

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.FilterItem

/** The photo filters and the brightness/contrast/saturation adjustment, computed on the pixels. */
object PhotoCoreHelper {

    /** Filter tabs by position, as the editor's filter tab names list them. */
    fun filterCategories(): List<Pair<Int, Array<FilterItem>>> = listOf(
        0 to arrayOf(FilterItem("Original", 1f, 1f, 1f, 1f), FilterItem("Mono", 1f, 1f, 1f, 0f), FilterItem("Vivid", 1f, 1f, 1f, 1.6f)),
        1 to arrayOf(FilterItem("Warm", 1.15f, 1f, 0.85f, 1f), FilterItem("Sunset", 1.25f, 0.95f, 0.75f, 1.2f)),
        2 to arrayOf(FilterItem("Cool", 0.85f, 1f, 1.15f, 1f), FilterItem("Frost", 0.8f, 0.95f, 1.25f, 0.7f)),
    )

    /** A copy of [bitmap] with [filter] applied. */
    fun filtered(bitmap: Bitmap, filter: FilterItem): Bitmap =
        transform(bitmap, filter.red(), filter.green(), filter.blue(), filter.saturation(), 1f, 1f)

    /** Shows [bitmap] in [target] with [brightness], [contrast] and [saturation] (1 leaves each as is). */
    suspend fun applyFilter(bitmap: Bitmap, target: ImageView, brightness: Float, contrast: Float, saturation: Float) {
        target.setImageBitmap(withContext(Dispatchers.Default) { transform(bitmap, 1f, 1f, 1f, saturation, contrast, brightness) })
    }

    private fun transform(bitmap: Bitmap, red: Float, green: Float, blue: Float, saturation: Float, contrast: Float, brightness: Float): Bitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        fun channel(value: Int, gray: Float, scale: Float) =
            (((gray + (value - gray) * saturation) * scale - 128) * contrast + 128).times(brightness).toInt().coerceIn(0, 255)
        for (i in pixels.indices) {
            val p = pixels[i]
            val gray = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)
            pixels[i] = Color.argb(Color.alpha(p), channel(Color.red(p), gray, red), channel(Color.green(p), gray, green), channel(Color.blue(p), gray, blue))
        }
        return Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }
    }
}
