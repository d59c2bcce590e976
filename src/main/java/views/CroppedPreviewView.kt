package views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Shows [bitmap] over the whole view and lets the user draw round the part to select. When the
 * finger lifts, [listener] gets the selection at the view's size: the image inside the drawn
 * outline, transparent outside. A stroke that encloses nothing reports nothing.
 */
@SuppressLint("ViewConstructor")
class CroppedPreviewView(context: Context, private val bitmap: Bitmap, private val listener: PreviewListener) : View(context) {

    interface PreviewListener {
        fun onCropped(croppedBitmap: Bitmap)
    }

    private val points = mutableListOf<PointF>()
    private val path = Path()
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
        pathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
        canvas.drawPath(path, stroke)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                points.clear()
                path.reset()
                path.moveTo(event.x, event.y)
                points.add(PointF(event.x, event.y))
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                points.add(PointF(event.x, event.y))
            }
            MotionEvent.ACTION_UP -> {
                path.close()
                crop()?.let(listener::onCropped)
            }
        }
        invalidate()
        return true
    }

    /** The image inside the outline at the view's size (even-odd fill, row by row), or null when it encloses no pixel. */
    private fun crop(): Bitmap? {
        if (points.size < 3 || width == 0 || height == 0) return null
        val pixels = IntArray(width * height)
        val source = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        var inside = 0
        for (y in 0 until height) {
            val cy = y + 0.5f
            val crossings = points.indices.mapNotNull { i ->
                val a = points[i]
                val b = points[(i + 1) % points.size]
                if ((a.y <= cy) != (b.y <= cy)) a.x + (cy - a.y) / (b.y - a.y) * (b.x - a.x) else null
            }.sorted()
            for (pair in crossings.chunked(2).filter { it.size == 2 }) {
                val from = maxOf(0, (pair[0] - 0.5f).toInt() + 1)
                val to = minOf(width - 1, (pair[1] - 0.5f).toInt())
                for (x in from..to) {
                    pixels[y * width + x] = source[y * bitmap.height / height * bitmap.width + x * bitmap.width / width]
                    inside++
                }
            }
        }
        return if (inside == 0) null else Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
