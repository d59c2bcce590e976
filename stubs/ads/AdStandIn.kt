// Stand-in for the ad networks behind the maker's ads helper library: every ad loads at once,
// shows nothing and closes at once, and a rewarded ad grants its reward. A test may set
// fill = false ("no fill") to reach the app's own fallbacks.
package ads

import utils.RemoteConfig

object AdStandIn {
    @JvmStatic
    var fill = true

    /** An ad is served when its remote enable flag (if any) is on and the network fills. */
    fun serves(enabledKey: String?): Boolean = fill && (enabledKey == null || RemoteConfig.getBoolean(enabledKey))
}
