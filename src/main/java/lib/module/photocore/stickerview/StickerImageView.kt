/*
 * Gives a sticker a fixed 96 dp size, centred in its FrameLayout parent; a drag moves it by
 * changing its translation while its layout position stays put.
 */
package lib.module.photocore.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** A sticker laid over the photo: centred at first, moved by dragging. */
@SuppressLint("ClickableViewAccessibility")
class StickerImageView(context: Context) : AppCompatImageView(context) {
    /**
     * Raw screen coordinates are kept because they do not shift as the view itself moves.
     */
    private var lastX = 0f
    private var lastY = 0f

    init {
        val size = (96 * resources.displayMetrics.density).toInt()
        layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
            MotionEvent.ACTION_MOVE -> {
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
                lastX = event.rawX; lastY = event.rawY
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE events coming to this view.
        return true
    }
}
