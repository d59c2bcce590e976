package utils

import android.app.Activity
import android.os.Bundle

/** An application that can show a rewarded ad for a screen of one of its modules. */
interface AdsApplication {

    /**
     * Shows the rewarded ad for [placementKey], then calls [onResult] with whether the reward was
     * earned. Returns null when no ad could be shown.
     */
    fun showRewardedAd(activity: Activity, args: Bundle?, placementKey: String, onResult: (Boolean) -> Unit): Any?
}
