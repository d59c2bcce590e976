package utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences

/** Ads can be shown when the device is online. */
object AdsChecker {
    fun canShowAds(activity: AppCompatActivity): Boolean = activity.isOnline()
}

/** The one network check: the home screen's, the ads' and the server features'. */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/** A purchase removes the ads. */
fun Application.hasNoAds(): Boolean = CoreSharedPreferences.purchaseIsActive
