// Stand-in for the ads helper library's ad format client registered for a placement (see
// ads.AdStandIn): its ad shows nothing and closes at once.
package ads.loader

import ad.loader.RewardedAd
import ads.AdStandIn
import ads.handle.AdHandle
import android.app.Activity

class AdItem(private val enableKey: String?) {
    /** The rewarded ad that [load] started last. */
    var rewardedAd: RewardedAd? = null
        private set

    /** Shows the placement's ad and returns its handle (a rewarded ad), or null when nothing is served. */
    fun show(activity: Activity, placement: String?, adListener: Any?, adEventCallback: () -> Unit): AdHandle? {
        if (!AdStandIn.serves(enableKey)) return null
        adEventCallback()
        return RewardedAd(enableKey)
    }

    /** Starts the placement's rewarded ad; [eventCallback] runs when its reward is granted. */
    fun load(activity: Activity, placementKey: String?, listener: Any?, eventCallback: () -> Unit): AdHandle =
        RewardedAd(enableKey, eventCallback).also { rewardedAd = it }
}
