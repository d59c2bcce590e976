// Stand-in for the ads helper library's rewarded ad: see ads.AdStandIn (it loads at once when the
// network fills, shows nothing and grants its reward at once).
package ad.loader

import ads.AdStandIn
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import utils.RemoteConfig

class RewardedAd(private val enableKey: String?, private val onRewarded: () -> Unit = {}) {

    /** False while the ad's remote enable flag is off. */
    fun isEnabled(): Boolean = enableKey == null || RemoteConfig.getBoolean(enableKey)

    /** [callback] gets whether the ad is ready to show (within [timeout] seconds). */
    fun load(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, preloadAd: Boolean, callback: (Boolean) -> Unit) =
        callback(AdStandIn.serves(enableKey))

    /** Shows the ad; [eventCallback] runs when the reward is granted. */
    fun show(activity: Activity, placementKey: String? = null, eventCallback: () -> Unit = {}) {
        if (AdStandIn.serves(enableKey)) {
            onRewarded()
            eventCallback()
        }
    }
}
