/*
 * Draws a chosen rectangle of an ImageBitmap as a Painter, stretched to the DrawScope's size. The
 * constructor validates the source rectangle. setAlpha and setColorFilter store their values and
 * return true, so the base Painter never needs a layer for them. onDraw passes the stored alpha,
 * filter and filter quality straight to drawImage.
 */
package painting

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] implementation that draws a [ImageBitmap] into
 * a [DrawScope].
 *
 * @param image source content to draw.
 * @param srcOffset offset within [image].
 * @param srcSize size of the region within [image] to draw.
 */
class BitmapPainter internal constructor(
    val image: ImageBitmap,
    val srcOffset: IntOffset,
    val srcSize: IntSize
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Computed at construction, so an invalid source rectangle throws from the constructor; this
     * value also backs intrinsicSize.
     */
    private val size: IntSize = validateSourceSize(srcOffset, srcSize)

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = size.toSize()

    override fun onDraw(drawScope: DrawScope) {
        // The destination size is the DrawScope size rounded to whole pixels. For example, 99.6 x
        // 50.4 draws into 100 x 50, and the srcSize region is scaled to fill it.
        drawScope.drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * require throws IllegalArgumentException when an offset coordinate or a size dimension is
     * negative, or when a size dimension exceeds the image's. For a 100 x 80 image, srcSize 120 x
     * 80 fails.
     */
    private fun validateSourceSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
        return srcSize
    }

    /**
     * Setter for the optional [FilterQuality] associated with the base
     * [ImageBitmap] that is provided as the source of the painter.
     */
    internal fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    /**
     * Alpha and color filter are left out of equality and hashCode, while filterQuality is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
            "srcOffset=$srcOffset, " +
            "srcSize=$srcSize, " +
            "filterQuality=$filterQuality)"
    }
}
