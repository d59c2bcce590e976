/*
 * Picks rewarded ads only when the remote value is exactly "rewarded"; any other value gives
 * interstitial.
 */
package galberio.ads

import utils.RemoteConfig

class AdTypeResolver {
    fun resolveAdType(): AdType {
        return if (RemoteConfig.getString("face_swap_ad_type") == "rewarded") {
            AdType.REWARDED
        } else {
            AdType.INTERS
        }
    }
}
