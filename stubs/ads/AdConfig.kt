// Stand-in for the ads helper library's interstitial configuration (keyed by the remote-config
// key of its unit id): the interstitial closes at once.
package ads

import android.app.Activity

class AdConfig(val remoteKey: String) {

    fun show(activity: Activity, onClosed: () -> Unit) = onClosed()
}
