// Stand-in for the ads helper library's rewarded ad (see ads.AdStandIn): it loads at once (no fill
// when AdStandIn.fill is off), shows nothing, closes at once and grants its reward.
package ad.loader

import ads.AdStandIn
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import errors.NoAdAvailableError
import handles.AdHandle
import results.AdLoadResult

open class RewardedAd(private val enableKey: String) : AdHandle {
    private var result: AdLoadResult = AdLoadResult.Empty
    private var onEvent: (() -> Unit)? = null

    /** Starts the item as the registry hands it out; [eventCallback] runs when the ad has been shown. */
    fun load(activity: Activity, placementKey: String?, listener: Any?, eventCallback: () -> Unit): AdHandle {
        onEvent = eventCallback
        return this
    }

    /** Loads the ad; [callback] gets whether it loaded, on the calling thread. */
    open fun load(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, preloadAd: Boolean, callback: (Boolean) -> Unit) {
        result = if (AdStandIn.fill) AdLoadResult.Success(this) else AdLoadResult.Failure(NoAdAvailableError("rewarded", enableKey))
        callback(result is AdLoadResult.Success)
    }

    open fun loadResult(): AdLoadResult = result

    /** Shows a loaded ad for [placement]; [callback] gets whether the reward was earned. */
    fun show(activity: Activity, placementKey: String?, placement: String, callback: (Boolean) -> Unit) {
        val earned = result is AdLoadResult.Success
        result = AdLoadResult.Empty
        if (earned) onEvent?.invoke()
        callback(earned)
    }
}
