package ads.rewarded

import errors.AdError
import errors.NoAdAvailableError
import ad.loader.RewardedAd
import results.AdLoadResult
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Loads reward ad ([RewardedAd]).
 * Do not use this class for preload ad.
 *
 * @property activity Current activity from app. Pass this activity in Ad format client's [RewardedAd.load]
 *           function which is called under-the-hood here.
 * @property lifecycleOwner Ad client's lifecycle. Callbacks are delivered in its lifecycle scope.
 * @property timeout Optional timeout passed to the reward ad load operation.
 * @property rewardedItem A [RewardedAd] that should be loaded.
 */
class RewardAdLoader(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val timeout: Long?,
    val rewardedItem: RewardedAd
) {
    private val tag = "RewardAdLoader"
    /**
     * Needs to be called to start the ad load process.
     *
     * @param callback A function that is notified with the current [AdLoadState].
     */
    fun awaitLoad(callback: (AdLoadState) -> Unit) {
        // Reports load ad process's start here explicitly.
        callback(AdLoadState.AdLoadingState)

        // Does not preload ad in this scenario.
        rewardedItem.load(activity, lifecycleOwner, timeout, preloadAd = false) { isSuccess ->
            tag.log { "awaitLoad triggered $isSuccess" }
            // AdLoadingState was already sent synchronously on the calling thread. Every later
            // state is posted through lifecycleScope, so it runs on the main thread and is dropped
            // once the owner is destroyed.
            if (isSuccess) {
                tag.log { "$rewardedItem load successful." }
                lifecycleOwner.lifecycleScope.launch {
                    callback(AdLoadState.AdLoadedState)
                }
            } else {
                tag.log { "$rewardedItem load failure." }
                // The failure kind comes from the stored load result. Results other than Loading
                // or Failure, and errors that are neither NoAdAvailableError nor AdError, send no further
                // state.
                val result = rewardedItem.loadResult()
                // A failed callback while the result still reads Loading is reported as a timeout.
                if (result == AdLoadResult.Loading) {
                    tag.log { "$rewardedItem. ad loading is timed out." }
                    lifecycleOwner.lifecycleScope.launch {
                        callback(AdLoadState.AdTimeoutState)
                    }
                } else if (result is AdLoadResult.Failure) {
                    tag.log { "$rewardedItem. Ad load failed with ${result.error}." }
                    // This is checked before AdError, so a no-fill error always maps to
                    // AdUnavailableState.
                    if (result.error is NoAdAvailableError) {
                        tag.log { "$rewardedItem. Ad is not available now." }
                        lifecycleOwner.lifecycleScope.launch {
                            callback(AdLoadState.AdUnavailableState)
                        }
                    } else if (result.error is AdError) {
                        // Error codes 500 and 501 are reported under AdUnavailableState.
                        tag.log { "$rewardedItem. SDK error happened." }
                        val error = result.error
                        if (error.code == 500 ||
                            error.code == 501
                        ) {
                            lifecycleOwner.lifecycleScope.launch {
                                callback(AdLoadState.AdUnavailableState)
                            }
                        } else {
                            lifecycleOwner.lifecycleScope.launch {
                                callback(AdLoadState.AdFailedState)
                            }
                        }
                    }
                }
            }
        }
    }
}
