/*
 * Gives the flags for activity pending intents: replace extras, stay immutable.
 */
package utils

import android.app.PendingIntent

object PendingIntentFlags {
    fun forActivity(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
