package ads.rewarded

import android.util.Log

/** Where loading a rewarded ad stands. */
sealed class AdLoadState {
    object AdLoadingState : AdLoadState()
    object AdLoadedState : AdLoadState()
    object AdFailedState : AdLoadState()
    object AdUnavailableState : AdLoadState()
    object AdTimeoutState : AdLoadState()
}

/** Logs [message] under this tag. */
internal fun String.log(message: () -> String) {
    Log.d(this, message())
}
