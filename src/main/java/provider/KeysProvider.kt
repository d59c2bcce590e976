package provider

import com.helper.ads.library.core.utils.ConfigKeys

/** A module's host activity: the ad keys it was started with, for its pages. */
interface KeysProvider {
    val keys: ConfigKeys?
}
