package utils

import android.util.Log

/** The app's analytics events; they go to the log. */
object Tracker {
    fun logEvent(name: String) {
        Log.i("Tracker", name)
    }
}
