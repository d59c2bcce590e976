// Stand-in for the ads helper library's registry of ad items, one per enable key (see ad.loader.RewardedAd).
package com.helper.ads.library.core.utils

import ad.loader.RewardedAd

class AdRegistry private constructor() {
    private val items = HashMap<String, RewardedAd>()

    fun getAdItem(key: String?): RewardedAd? = key?.let { items.getOrPut(it) { RewardedAd(it) } }

    companion object {
        val instance = AdRegistry()
    }
}
