// Stand-in for the ads helper library's rewarded-ad builder: see ad.loader.RewardedAd.
package builder

import ad.loader.RewardedAd
import android.app.Activity

class RewardedAdBuilder(private val activity: Activity, private val onRewarded: () -> Unit) {
    /** The rewarded ad switched by the remote flag [enableKey]. */
    fun build(enableKey: String?): Any = RewardedAd(enableKey, onRewarded)
}
