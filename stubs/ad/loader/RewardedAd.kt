// Stand-in for the ads helper library's rewarded ad (see ads.AdStandIn): it loads at once when the
// network fills and its remote flag is on, shows nothing, closes at once and grants its reward.
package ad.loader

import ads.AdStandIn
import ads.handle.AdHandle
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import errors.NoAdAvailableError
import results.AdLoadResult
import utils.RemoteConfig

open class RewardedAd(private val enableKey: String?, private val onRewarded: () -> Unit = {}) : AdHandle {
    private var result: AdLoadResult = AdLoadResult.Loading

    /** False while the ad's remote enable flag is off. */
    fun isEnabled(): Boolean = enableKey == null || RemoteConfig.getBoolean(enableKey)

    /** [callback] gets whether the ad is ready to show (within [timeout] seconds). */
    open fun load(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, preloadAd: Boolean, callback: (Boolean) -> Unit) {
        result = if (AdStandIn.serves(enableKey)) AdLoadResult.Success(this)
        else AdLoadResult.Failure(NoAdAvailableError("RewardedAd", enableKey.orEmpty()))
        callback(result is AdLoadResult.Success)
    }

    open fun loadResult(): AdLoadResult = result

    /** Shows the ad; [eventCallback] runs when its reward is granted. False when there is no ad to show. */
    fun show(activity: Activity, placementKey: String? = null, eventCallback: (() -> Unit)? = null): Boolean {
        val shown = AdStandIn.serves(enableKey)
        if (shown) {
            onRewarded()
            eventCallback?.invoke()
        }
        return shown
    }

    /** Shows the ad for [placement]; [callback] gets whether the reward was earned. */
    fun show(activity: Activity, placementKey: String?, placement: String, callback: (Boolean) -> Unit) =
        callback(show(activity, placementKey))
}
