package image

import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** A photo's EXIF data, read from its stream. */
class ImageSource(input: InputStream) : ExifInterface(input) {

    /** The transform that turns the stored pixels upright, as the photo's orientation tag says. */
    fun orientationMatrix(): Matrix = Matrix().apply {
        setRotate(rotationDegrees.toFloat())
        if (isFlipped) postScale(-1f, 1f)
    }
}
