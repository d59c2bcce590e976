package utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads remote-config values (the app's defaults until a fetched value replaces them). */
object RemoteConfig {

    fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)
}
