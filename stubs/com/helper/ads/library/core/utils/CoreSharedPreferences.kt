// Stand-in for the ads helper library's shared preferences: the purchase state, never paid here.
package com.helper.ads.library.core.utils

object CoreSharedPreferences {
    var purchaseIsActive: Boolean = false
}
