/*
 * Pairs a bitmap with two double coordinates, x and y.
 */
package galnorio

import android.graphics.Bitmap

data class CroppedImage(
    val x: Double,
    val y: Double,
    val bitmap: Bitmap
)
