package model

import android.graphics.Bitmap
import image.ImageSource

/** An image with the photo data it came from ([source] is null for an image made by editing). */
data class BitmapHolder(val bitmap: Bitmap, val source: ImageSource?)
