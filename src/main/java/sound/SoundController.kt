package sound

import android.content.Context

/** Hears the settings' sound switch (SoundPreferences keeps the setting); the app has no sound of its own to switch. */
object SoundController {
    fun update(context: Context, enabled: Boolean) {}
}
