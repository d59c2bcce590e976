// Stand-in for the ads helper library's shared preferences: the purchase state, saved as the
// access level the paywall SDK reports (never paid here).
package com.helper.ads.library.core.utils

import android.content.Context

object CoreSharedPreferences {
    private const val PREFS = "core_shared_preferences"
    private const val KEY_ACCESS_LEVEL = "access_level"

    var purchaseIsActive: Boolean = false

    /** Reads the saved state (at app start). */
    fun load(context: Context) {
        purchaseIsActive = prefs(context).getInt(KEY_ACCESS_LEVEL, 0) > 0
    }

    fun setPurchaseState(context: Context, accessLevel: Int) {
        prefs(context).edit().putInt(KEY_ACCESS_LEVEL, accessLevel).apply()
        purchaseIsActive = accessLevel > 0
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
