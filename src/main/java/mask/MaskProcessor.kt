package mask

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

/** Finds where a selection lies in its image and turns a selection into the server's mask. */
class MaskProcessor {

    /** Where one coordinate of the crop lies in the original. */
    data class Position(val x: Double, val y: Double)

    /**
     * The offset in [original] where [crop]'s visible pixels match best, or null when the crop is
     * larger than the original, shows nothing, or nowhere matches within [TOLERANCE] (mean
     * per-channel difference).
     */
    suspend fun findCropPosition(original: Bitmap, crop: Bitmap): Position? = withContext(Dispatchers.Default) {
        val w = original.width
        val cw = crop.width
        val ch = crop.height
        if (cw > w || ch > original.height) return@withContext null
        val image = IntArray(w * original.height).also { original.getPixels(it, 0, w, 0, 0, w, original.height) }
        val pixels = IntArray(cw * ch).also { crop.getPixels(it, 0, cw, 0, 0, cw, ch) }
        // up to SAMPLES x SAMPLES visible pixels of the crop are compared
        val stepX = maxOf(1, cw / SAMPLES)
        val stepY = maxOf(1, ch / SAMPLES)
        val samples = (0 until ch step stepY).flatMap { y -> (0 until cw step stepX).map { x -> y * cw + x } }
            .filter { Color.alpha(pixels[it]) != 0 }
        if (samples.isEmpty()) return@withContext null
        val limit = TOLERANCE * 3L * samples.size
        var best: Position? = null
        var bestSum = limit + 1
        for (oy in 0..original.height - ch) {
            for (ox in 0..w - cw) {
                var sum = 0L
                for (i in samples) {
                    sum += difference(pixels[i], image[(oy + i / cw) * w + ox + i % cw])
                    if (sum >= bestSum) break
                }
                if (sum < bestSum) {
                    bestSum = sum
                    best = Position(ox.toDouble(), oy.toDouble())
                    if (sum == 0L) return@withContext best
                }
            }
        }
        best
    }

    /** A mask of [overlay]'s size: white where the overlay shows something, black elsewhere. */
    suspend fun createMask(overlay: Bitmap): Bitmap = withContext(Dispatchers.Default) {
        val pixels = IntArray(overlay.width * overlay.height)
        overlay.getPixels(pixels, 0, overlay.width, 0, 0, overlay.width, overlay.height)
        for (i in pixels.indices) pixels[i] = if (Color.alpha(pixels[i]) != 0) Color.WHITE else Color.BLACK
        Bitmap.createBitmap(pixels, overlay.width, overlay.height, Bitmap.Config.ARGB_8888)
    }

    private fun difference(a: Int, b: Int): Int =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b))

    companion object {
        const val SAMPLES = 16
        const val TOLERANCE = 32
    }
}
