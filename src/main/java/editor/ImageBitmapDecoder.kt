package editor

import android.graphics.Bitmap

object ImageBitmapDecoder {
    /** The longest side an edited photo keeps. */
    const val MAX_SIDE = 1280

    /** [bitmap] scaled down so that its longest side is at most [MAX_SIDE]. */
    fun resize(bitmap: Bitmap?): Bitmap {
        val image = bitmap!!
        val scale = MAX_SIDE.toFloat() / maxOf(image.width, image.height)
        if (scale >= 1f) return image
        return Bitmap.createScaledBitmap(image, (image.width * scale).toInt().coerceAtLeast(1), (image.height * scale).toInt().coerceAtLeast(1), true)
    }
}
