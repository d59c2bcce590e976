// Stand-in for the ads helper library's application callbacks; the app's App implements them.
package com.helper.ads.library.core.utils

import androidx.appcompat.app.AppCompatActivity

interface AdsApplicationListener {
    /** Ads cannot be shown (no connection): the application tells the user. */
    fun onAdsUnavailable(activity: AppCompatActivity)
}
