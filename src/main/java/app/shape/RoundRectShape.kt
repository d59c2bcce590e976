/*
 * Rounded rectangle whose path is rebuilt to fit each rectangle given to setRect.
 */
package app.shape

import android.graphics.Path
import android.graphics.RectF

class RoundRectShape(private val radX: Float, private val radY: Float, private val blurRad: Float) : PathShape(blurRad) {

    override fun setRect(rect: RectF) {
        super.setRect(rect)
        this.rect?.let { rect ->
            path.apply {
                // reset clears the old outline, so a resized shape is not drawn over its previous
                // one.
                reset()
                addRoundRect(rect, radX, radY, Path.Direction.CW)
            }
        }
    }

}
