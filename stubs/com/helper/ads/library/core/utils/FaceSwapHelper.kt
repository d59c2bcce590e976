// Stand-in for the ads helper library's face-swap helper: the rewarded ad last started for a key.
package com.helper.ads.library.core.utils

import ad.loader.RewardedAd

object FaceSwapHelper {
    fun getRewardedAd(enableKey: String?): RewardedAd? = AdRegistry.instance.getAdItem(enableKey)?.rewardedAd
}
