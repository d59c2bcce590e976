// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here, and
// fetching needs Google's servers): it answers the defaults it was given, nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getBoolean(key: String): Boolean = when (val v = values[key]) {
        is Boolean -> v
        is String -> v.toBoolean()
        else -> false
    }

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: values[key]?.toString()?.toLongOrNull() ?: 0L

    fun getString(key: String): String = values[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
