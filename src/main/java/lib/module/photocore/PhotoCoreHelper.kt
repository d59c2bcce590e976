/*
 * Holds the fixed colour-filter tables and applies a filter or a set of adjustments to a bitmap
 * through a ColorMatrix. Every path starts from a saturation matrix and post-concatenates further
 * steps, so saturation acts first. All paths end in transform, which multiplies each pixel by the
 * 4×5 matrix and builds a new ARGB_8888 bitmap. The two applyFilter overloads do the pixel work on
 * Dispatchers.Default and set the result on the ImageView in the caller's context.
 */
package lib.module.photocore

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.FilterItem

/** The colour filters of the collage and the editor, the editor's adjustments, and how they are applied. */
object PhotoCoreHelper {

    /** The 16 filter categories, in the order of R.array.photo_core_module_filters. */
    private val categories = listOf(
        arrayOf(FilterItem(1f, 1f, 1f), FilterItem(1f, 1f, 1f, 1.4f)),
        arrayOf(FilterItem(1.15f, 1f, 0.85f), FilterItem(1.3f, 1.05f, 0.75f)),
        arrayOf(FilterItem(0.85f, 1f, 1.15f), FilterItem(0.75f, 0.95f, 1.3f)),
        arrayOf(FilterItem(1f, 1f, 1f, 0f), FilterItem(1.2f, 1.2f, 1.2f, 0f)),
        arrayOf(FilterItem(1.2f, 1f, 0.7f, 0.2f), FilterItem(1.1f, 0.9f, 0.6f, 0.4f)),
        arrayOf(FilterItem(1.05f, 1.05f, 1.05f, 1.8f), FilterItem(1f, 1f, 1f, 2.2f)),
        arrayOf(FilterItem(0.9f, 0.9f, 0.9f, 0.6f), FilterItem(1f, 1f, 1f, 0.4f)),
        arrayOf(FilterItem(1.25f, 0.9f, 1f), FilterItem(1.3f, 0.85f, 0.95f, 1.2f)),
        arrayOf(FilterItem(0.95f, 1.2f, 0.8f), FilterItem(0.9f, 1.3f, 0.85f, 1.2f)),
        arrayOf(FilterItem(0.7f, 1f, 1.2f), FilterItem(0.6f, 0.95f, 1.3f, 1.2f)),
        arrayOf(FilterItem(1.3f, 0.9f, 0.7f, 1.2f), FilterItem(1.35f, 0.8f, 0.6f)),
        arrayOf(FilterItem(0.6f, 0.65f, 0.85f), FilterItem(0.5f, 0.55f, 0.8f, 0.7f)),
        arrayOf(FilterItem(1.2f, 1.1f, 0.6f), FilterItem(1.25f, 1.15f, 0.7f, 1.3f)),
        arrayOf(FilterItem(0.85f, 1.15f, 1.05f), FilterItem(0.8f, 1.2f, 1.1f, 0.8f)),
        arrayOf(FilterItem(1.1f, 0.75f, 1.05f), FilterItem(1.2f, 0.7f, 1.1f, 1.3f)),
        arrayOf(FilterItem(0.95f, 0.95f, 1f, 0.3f), FilterItem(0.85f, 0.85f, 0.9f, 0.1f)),
    )

    /**
     * Each accessor returns the stored array itself, not a copy, so all callers share the same
     * FilterItem objects; the indices run from 0 for the first accessor to 15 for the last.
     */
    fun firstCategoryFilters() = categories[0]
    fun secondCategoryFilters() = categories[1]
    fun thirdCategoryFilters() = categories[2]
    fun fourthCategoryFilters() = categories[3]
    fun fifthCategoryFilters() = categories[4]
    fun sixthCategoryFilters() = categories[5]
    fun seventhCategoryFilters() = categories[6]
    fun eighthCategoryFilters() = categories[7]
    fun ninthCategoryFilters() = categories[8]
    fun tenthCategoryFilters() = categories[9]
    fun eleventhCategoryFilters() = categories[10]
    fun twelfthCategoryFilters() = categories[11]
    fun thirteenthCategoryFilters() = categories[12]
    fun fourteenthCategoryFilters() = categories[13]
    fun fifteenthCategoryFilters() = categories[14]
    fun sixteenthCategoryFilters() = categories[15]

    /** Shows [bitmap] in [target] through the filter (worked out off the main thread). */
    suspend fun applyFilter(bitmap: Bitmap, target: ImageView, red: Float, green: Float, blue: Float, saturation: Float) {
        // withContext runs the pixel work on Dispatchers.Default and then resumes on the caller's
        // dispatcher, where the ImageView is set, so this must be called from the main thread.
        target.setImageBitmap(withContext(Dispatchers.Default) { filtered(bitmap, red, green, blue, saturation) })
    }

    /**
     * A copy of [bitmap] with its saturation set, then each channel scaled: the colour matrix the
     * filter thumbnails are drawn with, applied pixel by pixel (clamped to 0..255, alpha kept).
     */
    fun filtered(bitmap: Bitmap, red: Float, green: Float, blue: Float, saturation: Float): Bitmap =
        transform(bitmap, saturationMatrix(saturation).apply { postConcat(ColorMatrix().apply { setScale(red, green, blue, 1f) }) })

    /** Filter tabs by position, as the editor's filter tab names list them. */
    fun filterCategories(): List<Pair<Int, Array<FilterItem>>> = listOf(
        0 to arrayOf(FilterItem("Original", 1f, 1f, 1f, 1f), FilterItem("Mono", 1f, 1f, 1f, 0f), FilterItem("Vivid", 1f, 1f, 1f, 1.6f)),
        1 to arrayOf(FilterItem("Warm", 1.15f, 1f, 0.85f, 1f), FilterItem("Sunset", 1.25f, 0.95f, 0.75f, 1.2f)),
        2 to arrayOf(FilterItem("Cool", 0.85f, 1f, 1.15f, 1f), FilterItem("Frost", 0.8f, 0.95f, 1.25f, 0.7f)),
    )

    /** A copy of [bitmap] with [filter] applied. */
    fun filtered(bitmap: Bitmap, filter: FilterItem): Bitmap =
        filtered(bitmap, filter.red(), filter.green(), filter.blue(), filter.saturation())

    /** Shows [bitmap] in [target] with [brightness], [contrast] and [saturation] (1 leaves each as is). */
    suspend fun applyFilter(bitmap: Bitmap, target: ImageView, brightness: Float, contrast: Float, saturation: Float) {
        // Contrast stretches each channel around 128 with offset 128·(1 − contrast): contrast 1.5
        // gives −64, which maps 200 to 236 and 100 to 86, while 128 stays 128.
        val offset = 128 * (1 - contrast)
        // postConcat applies each added matrix after the earlier ones, so the order is saturation,
        // then contrast, then brightness; brightness scales values that are already contrasted.
        val matrix = saturationMatrix(saturation).apply {
            postConcat(ColorMatrix(floatArrayOf(contrast, 0f, 0f, 0f, offset, 0f, contrast, 0f, 0f, offset, 0f, 0f, contrast, 0f, offset, 0f, 0f, 0f, 1f, 0f)))
            // Brightness multiplies red, green and blue alike: 1.2 turns 200 into 240, and
            // anything above 255 is clamped in transform.
            postConcat(ColorMatrix().apply { setScale(brightness, brightness, brightness, 1f) })
        }
        target.setImageBitmap(withContext(Dispatchers.Default) { transform(bitmap, matrix) })
    }

    private fun saturationMatrix(saturation: Float) = ColorMatrix().apply { setSaturation(saturation) }

    /**
     * Reads all pixels into one array, applies the matrix to each one, and builds a new bitmap of
     * the same size, leaving the input bitmap untouched.
     */
    private fun transform(bitmap: Bitmap, matrix: ColorMatrix): Bitmap {
        // The array holds the 4×5 matrix row by row: entries 0..4 give red, 5..9 green, 10..14
        // blue and 15..19 alpha, each row being four weights and an offset.
        val m = matrix.array
        val width = bitmap.width
        val pixels = IntArray(width * bitmap.height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.height)
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = Color.red(c); val g = Color.green(c); val b = Color.blue(c); val a = Color.alpha(c)
            // toInt truncates before the clamp, so 236.9 becomes 236, and −5.2 becomes −5 and then
            // 0.
            fun row(k: Int) = (m[k] * r + m[k + 1] * g + m[k + 2] * b + m[k + 3] * a + m[k + 4]).toInt().coerceIn(0, 255)
            pixels[i] = Color.argb(row(15), row(0), row(5), row(10))
        }
        return Bitmap.createBitmap(pixels, width, bitmap.height, Bitmap.Config.ARGB_8888)
    }
}
