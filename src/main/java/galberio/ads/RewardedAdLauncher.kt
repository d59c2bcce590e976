/*
 * Looks up the ad item registered under the rewarded key, starts its load, and runs the optional
 * onRewarded action from the load's completion callback.
 */
package galberio.ads

import ads.handle.AdHandle
import android.app.Activity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdRegistry

class RewardedAdLauncher(
    private val activity: Activity,
    private val onRewarded: Runnable?
) {
    fun loadRewardedAd(keys: ConfigKeys?): AdHandle? {
        // Returns null when no item is registered for the key; null keys pass a null key to the
        // lookup.
        return AdRegistry.instance.getAdItem(keys?.rewardedEnableKey)?.load(
            activity,
            keys?.rewardedEnableKey,
            null
        ) {
            runCallback()
        }
    }

    private fun runCallback() {
        onRewarded?.run()
    }
}
