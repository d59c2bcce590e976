package galberio.ads

import common.RemoteSettings

class AdTypeResolver {
    fun resolveAdType(): AdType {
        // Anything but exactly "rewarded", an unset value included, means interstitial.
        return if (RemoteSettings.getValue("face_swap_ad_type") == "rewarded") {
            AdType.REWARDED
        } else {
            AdType.INTERS
        }
    }
}
