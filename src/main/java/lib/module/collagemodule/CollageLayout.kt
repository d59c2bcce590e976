/*
 * Places each child into its own fraction of a square whose side is the smaller measured size.
 * Setting cells triggers a new pass, and forEachCell turns each cell into inset pixel bounds for
 * both measuring and layout.
 */
package lib.module.collagemodule

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The square collage: child i fills cell i of [cells] (fractions of the side), a small gap from its
 * neighbours and the edge.
 */
class CollageLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    var cells: List<RectF> = emptyList()
        set(value) {
            field = value
            // Without this the children would keep their old rectangles until something else asked
            // for layout.
            requestLayout()
        }

    /**
     * Pixels inset on every side of a cell, 2 dp, so neighbours end up 4 dp apart and the outer
     * edge 2 dp in.
     */
    private val halfGap = 2 * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = minOf(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(side, side)
        forEachCell { child, left, top, right, bottom ->
            child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) =
        forEachCell { child, left, top, right, bottom -> child.layout(left, top, right, bottom) }

    private inline fun forEachCell(action: (View, Int, Int, Int, Int) -> Unit) {
        val side = measuredWidth
        for (i in 0 until minOf(childCount, cells.size)) {
            val cell = cells[i]
            // With side 1000, density 2 (halfGap 4) and cell (0.5, 0, 1, 1), the child gets left
            // 504, top 4, right 996 and bottom 996.
            action(getChildAt(i), (cell.left * side + halfGap).toInt(), (cell.top * side + halfGap).toInt(),
                (cell.right * side - halfGap).toInt(), (cell.bottom * side - halfGap).toInt())
        }
    }
}
