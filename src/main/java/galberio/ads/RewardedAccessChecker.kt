/*
 * Allows rewarded ads whenever a purchase is active. Otherwise the remote flag named by the keys
 * decides, and null keys or a null key allow them.
 */
package galberio.ads

import utils.RemoteConfig
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences

class RewardedAccessChecker {
    fun isRewardedAllowed(keys: ConfigKeys?): Boolean {
        if (CoreSharedPreferences.purchaseIsActive) return true
        return if (keys?.rewardedEnableKey != null) {
            RemoteConfig.getBoolean(keys.rewardedEnableKey!!)
        } else true
    }
}
