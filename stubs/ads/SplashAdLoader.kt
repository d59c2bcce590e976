// Stand-in for the ads helper library's splash ad flow: the ad (when shown) closes at once.
package ads

import adunits.AdUnit
import android.app.Activity

class SplashAdLoader(private val adUnit: AdUnit) {

    /** Shows the splash ad when [show] is set and one is served, then runs [onDone]. */
    fun load(activity: Activity, show: Boolean, onDone: () -> Unit) {
        val ad = if (show) adUnit.load(activity, "app_open_enabled", null) {} as? AppOpenAd else null
        if (ad != null) ad.show(onDone) else onDone()
    }
}
