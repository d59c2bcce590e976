/*
 * Base for shapes drawn as a filled path. Subclasses build path when setRect is called, and draw
 * paints it in white with the shared paint.
 */
package app.shape

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

abstract class PathShape(private val blurRad: Float) {

    private var rectValue: RectF? = null

    val rect: RectF?
        get() = rectValue

    val path: Path by lazy {
        Path()
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        color = Color.WHITE
        // Blur.SOLID keeps the interior solid and blurs only outward. A radius of 0 or less skips
        // the filter.
        if (blurRad > 0) {
            maskFilter = BlurMaskFilter(blurRad, BlurMaskFilter.Blur.SOLID)
        }
    }

    open fun setRect(rect: RectF) {
        // Stores the caller's RectF itself, not a copy.
        rectValue = rect
    }

    fun draw(canvas: Canvas) {
        // Nothing is drawn before setRect is called, or while the rect has zero or negative width
        // or height.
        rect?.let { rect ->
            if (!rect.isEmpty) {
                canvas.drawPath(path, paint)
            }
        }
    }

}
