// Stand-in for the ads helper library's ad format client registered for a placement (see
// ads.AdStandIn): its ad shows nothing and closes at once.
package ads.loader

import ad.loader.RewardedAd
import ads.AdStandIn
import ads.handle.AdHandle
import android.app.Activity

class AdItem(private val enableKey: String?) {
    /** Shows the placement's ad and returns its handle (a rewarded ad), or null when nothing is served. */
    fun show(activity: Activity, placement: String?, adListener: Any?, adEventCallback: () -> Unit): AdHandle? {
        if (!AdStandIn.serves(enableKey)) return null
        adEventCallback()
        return RewardedAd(enableKey)
    }
}
