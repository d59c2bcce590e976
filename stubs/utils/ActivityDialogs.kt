// Stand-in for the ads helper library's interstitial dialog: the interstitial closes at once.
package utils

import android.app.Activity

object ActivityDialogs {
    fun show(activity: Activity) {}
}
