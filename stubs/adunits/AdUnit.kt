// Stand-in for the ads helper library's ad unit (keyed by the remote-config key of its unit id):
// see ads.AdStandIn for how its ads behave.
package adunits

import ads.AdStandIn
import ads.AppOpenAd
import ads.NativeAdLayout
import ads.NativeAdOptions
import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

class AdUnit(val remoteKey: String) {

    /** Loads the unit's full-screen ad; null and [onUnavailable] when none is served. */
    fun load(activity: Activity, enabledKey: String, listener: Any?, onUnavailable: () -> Unit): Any? {
        if (!AdStandIn.serves(enabledKey)) {
            onUnavailable()
            return null
        }
        return AppOpenAd()
    }

    /** Loads a native ad into [container]; the stand-in's ad has no content to show. */
    fun loadNative(
        activity: AppCompatActivity,
        container: ViewGroup,
        layout: NativeAdLayout,
        enabledKey: String,
        configure: NativeAdOptions.Builder.() -> Unit,
    ): NativeAdOptions? {
        if (!AdStandIn.serves(enabledKey)) return null
        return NativeAdOptions.Builder().apply(configure).build()
    }
}
