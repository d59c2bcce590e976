package photo.animate.reward

import ad.loader.RewardedAd
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The load states of the rewarded dialog's ad. */
sealed interface LoadStatus {
    data object Loading : LoadStatus
    data object Ready : LoadStatus
    data object Failure : LoadStatus
    data object Timeout : LoadStatus
    data object OutOfService : LoadStatus
}

/**
 * Loads [ad] and reports Loading, then one of Ready, Failure (no fill), Timeout (no answer within
 * [TIMEOUT_MS]) or OutOfService (the ad is switched off), on the main thread while [lifecycleOwner] lives.
 */
class RewardedStatusBinder(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") rewardedStatusView: View?,
    private val ad: RewardedAd,
) {
    fun observe(callback: (LoadStatus) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        var answered = false
        val answer = { status: LoadStatus ->
            main.post {
                if (!answered && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    answered = true
                    callback(status)
                }
            }
        }
        callback(LoadStatus.Loading)
        if (!ad.isEnabled()) {
            answer(LoadStatus.OutOfService)
            return
        }
        main.postDelayed({ answer(LoadStatus.Timeout) }, TIMEOUT_MS)
        ad.load(activity, lifecycleOwner, TIMEOUT_MS / 1000, preloadAd = false) { loaded ->
            answer(if (loaded) LoadStatus.Ready else LoadStatus.Failure)
        }
    }

    private companion object {
        const val TIMEOUT_MS = 15_000L
    }
}
