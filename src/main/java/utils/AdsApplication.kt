package utils

import android.app.Activity
import android.os.Bundle

/** An application that shows rewarded ads: [onResult] gets whether the reward was earned. */
interface AdsApplication {
    fun showRewardedAd(activity: Activity, bundle: Bundle?, placementKey: String, onResult: (Boolean) -> Unit)
}
