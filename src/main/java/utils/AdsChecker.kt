package utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences

/** Ads can be shown when the device is online. */
object AdsChecker {
    fun canShowAds(activity: AppCompatActivity): Boolean =
        (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

/** A purchase removes the ads. */
fun Application.hasNoAds(): Boolean = CoreSharedPreferences.purchaseIsActive
