// Stand-in for the ads helper library's AdAttacher: see ads.AdStandIn for how its ads behave (a
// banner has nothing to show; an interstitial closes at once).
package com.helper.ads.library.core.utils

import ads.AdStandIn
import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

object AdAttacher {

    /** Runs [block] to place the activity's ads. */
    fun attachAd(activity: Activity, block: Ads.() -> Unit) = Ads(activity).block()

    /** Shows the interstitial enabled by [enableKey] for [placement], then runs [onClosed]. */
    fun showInterstitial(activity: Activity?, enableKey: String?, placement: String, onClosed: () -> Unit) = onClosed()

    /** The interstitial for an action on a screen: as [showInterstitial]. */
    fun showInterstitialForAction(activity: Activity?, enableKey: String?, placement: String, onClosed: () -> Unit) =
        showInterstitial(activity, enableKey, placement, onClosed)
    /** [showInterstitial] from a fragment's activity; [key] is the placement. */
    fun showInterstitial(fragment: Fragment, enableKey: String?, key: String, onClosed: () -> Unit) =
        showInterstitial(fragment.activity, enableKey, key, onClosed)
    /** Preloads the rewarded ad enabled by [enableKey]; [onLoaded] runs once it is ready. */
    fun loadRewarded(activity: Activity, enableKey: String?, onLoaded: () -> Unit) {
        if (AdStandIn.serves(enableKey)) onLoaded()
    }

    class Ads(val activity: Activity) {
        /** A native ad in [container] when [enableKey] is on; the stand-in's ad is empty. */
        fun attach(container: ViewGroup, enableKey: String?): Boolean = AdStandIn.serves(enableKey)

        /** A banner in [container] when [enableKey] is on; the stand-in's banner is empty. */
        fun banner(container: ViewGroup, enableKey: String?): Boolean = AdStandIn.serves(enableKey)
    }
}
