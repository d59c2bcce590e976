/*
 * Runs code only on Oreo or later, and reports that check.
 */
package utils

import android.os.Build

object Platform {
    fun isOreoOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    inline fun ifOreo(block: () -> Unit) {
        if (isOreoOrAbove()) block()
    }
}
