package painting

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Rect

/**
 * A [Painter] can draw into a 2 dimensional surface using the provided [Size].
 */
abstract class Painter {

    /**
     * intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Size

    /**
     * State last passed to applyAlpha, applyColorFilter and applyLayoutDirection, compared against
     * so that repeated equal values do no work.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layer: Paint? = null
    private var useLayer = false
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val drawCallback: (DrawScope) -> Unit = { onDraw(it) }

    /**
     * Applies the alpha used to render this painter.
     *
     * @param alpha the opacity to render this painter with when drawing
     */
    internal fun applyAlpha(alpha: Float) {
        // Runs only when the value changes, so setAlpha is called once per distinct alpha.
        if (this.alpha != alpha) {
            // When the subclass does not apply alpha itself, it goes on the layer Paint and draw()
            // composites through an offscreen layer.
            if (!setAlpha(alpha)) {
                // Full opacity needs no layer unless it still carries a color filter; the Paint is
                // kept for reuse rather than dropped.
                if (alpha == 1.0f) {
                    layer?.alpha = alpha
                    useLayer = layer?.colorFilter != null
                } else {
                    obtainLayer().alpha = alpha
                    useLayer = true
                }
            }
            this.alpha = alpha
        }
    }

    /**
     * Apply a [ColorFilter] to this [Painter].
     *
     * @param colorFilter the [ColorFilter] to use for drawing, or null to remove it
     */
    internal fun applyColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            // As with alpha, a false return routes the filter through the layer Paint.
            if (!setColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layer?.colorFilter = null
                    useLayer = (layer?.alpha ?: 1.0f) != 1.0f
                } else {
                    obtainLayer().colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    internal fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            // Only called on a change; the returned flag is not used here.
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Callback interface to allow [Painter] implementations to respond to
     * state changes
     *
     * @param alpha Opacity to draw with this [Painter], 0 for fully transparent, 1 for
     * fully opaque
     *
     * @return Whether the alpha has been applied
     */
    protected abstract fun setAlpha(alpha: Float): Boolean

    /**
     * Callback interface to allow [Painter] implementations to respond to
     * changes to configure a [ColorFilter] on this [Painter].
     *
     * @param colorFilter [ColorFilter] to render with or null to remove any existing filter
     *
     * @return Whether the color filter has been applied
     */
    protected abstract fun setColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Callback that indicates the [LayoutDirection] of the [Painter].
     *
     * @return Whether the layout direction has been applied
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean = false

    protected abstract fun onDraw(drawScope: DrawScope)

    /**
     * Draws into the top-left size-sized part of the scope. For a 100x80 scope and a 60x50 size,
     * the right inset is 40 and the bottom inset is 30.
     */
    fun draw(drawScope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {
        applyAlpha(alpha)
        applyColorFilter(colorFilter)
        applyLayoutDirection(drawScope.layoutDirection)
        val sizeWidth = drawScope.size.width
        val sizeHeight = drawScope.size.height
        val offsetHorizontal = sizeWidth - size.width
        val offsetVertical = sizeHeight - size.height
        drawScope.drawContext.transform.inset(
            0f,
            0f,
            offsetHorizontal,
            offsetVertical
        )
        // The finally block reverses the inset even if onDraw throws, so the caller's transform is
        // left as it was.
        try {
            // Nothing is drawn when fully transparent or when the size is empty
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    try {
                        // The layer covers exactly the painter's size; its Paint alpha and filter
                        // are applied when restore composites it.
                        drawScope.drawContext.canvas.saveLayer(
                            Rect(Offset.Zero, Size(size.width, size.height)),
                            obtainLayer()
                        )
                        onDraw(drawScope)
                    } finally {
                        // Always paired with saveLayer, so the canvas save stack stays balanced.
                        drawScope.drawContext.canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            drawScope.drawContext.transform.inset(
                -0.0f,
                -0.0f,
                -offsetHorizontal,
                -offsetVertical
            )
        }
    }

    /**
     * Created on first use and reused after that.
     */
    private fun obtainLayer(): Paint = layer ?: Paint().also { layer = it }
}
