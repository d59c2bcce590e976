package provider

import com.helper.ads.library.core.utils.ConfigKeys

/** An activity that hands its module's ad keys to its fragments. */
interface KeysProvider {
    val keys: ConfigKeys?
}
