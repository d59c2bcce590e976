package imageutils

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapTransformer {
    /** [bitmap] with [transform] applied (the bitmap itself when the transform changes nothing). */
    fun transform(bitmap: Bitmap, transform: Matrix): Bitmap =
        if (transform.isIdentity) bitmap else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, transform, true)
}
