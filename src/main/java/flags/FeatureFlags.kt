package flags

import utils.RemoteConfig

/** Remote-config switches and numbers, by key (a null key is off / 0). */
object FeatureFlags {
    fun isEnabled(key: String?): Boolean = key != null && RemoteConfig.getBoolean(key)

    fun delayOf(key: String?): Long = key?.let { RemoteConfig.getLong(it) } ?: 0L
}
