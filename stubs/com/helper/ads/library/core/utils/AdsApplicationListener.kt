// Stand-in for the ads helper library's application callbacks; the app's App implements them.
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

interface AdsApplicationListener {
    /** Ads cannot be shown (no connection): the application tells the user. */
    fun onAdsUnavailable(activity: AppCompatActivity)

    /** A module's server feature cannot go on (offline). */
    fun onAccessDenied(activity: Activity)

    fun showAd(activity: Activity)
}
