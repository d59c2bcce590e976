package sound

import android.content.Context

/** Whether the app plays its sounds, as the settings switch last set it. */
object SoundController {
    var enabled: Boolean? = null
        private set

    fun update(context: Context, enabled: Boolean) {
        this.enabled = enabled
    }
}
