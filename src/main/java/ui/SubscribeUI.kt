package ui

import android.view.View
import androidx.activity.ComponentActivity

/** A paywall screen of one placement. */
interface SubscribeUI {
    /** Loads what the screen shows, ahead of [show]. */
    suspend fun prepare(placementId: String)

    /** Hands the screen's view to [onViewAttach] and returns once the user has closed it. */
    suspend fun show(activity: ComponentActivity, placementId: String, tag: String, onViewAttach: (View?) -> Unit)
}
