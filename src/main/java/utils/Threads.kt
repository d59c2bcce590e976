package utils

import android.content.Context
import android.os.Handler

object Threads {
    /** Runs [block] on the main thread, posted to its looper. */
    fun onMain(context: Context, block: () -> Unit) {
        Handler(context.mainLooper).post(block)
    }
}
