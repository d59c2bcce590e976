// Stand-in for the ads helper library's module helpers that the photo-animate screens import: the
// application's access hooks, the network check before a server feature, interstitials by tag
// (see AdAttacher), safe navigation, and small Android helpers.
package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

/** A server feature can go on while the device is online. */
object AccessChecker {
    @Suppress("DEPRECATION")
    fun canProceed(activity: Activity): Boolean =
        (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

object FeatureAccess {
    fun isGranted(activity: Activity): Boolean = AccessChecker.canProceed(activity)
}

fun showInterstitialAd(activity: Activity, key: String?, tag: String, callback: () -> Unit) =
    AdAttacher.showInterstitial(activity, key, tag, callback)

fun showFragmentInterstitialAd(fragment: Fragment, key: String?, tag: String, callback: () -> Unit) =
    AdAttacher.showInterstitial(fragment.activity, key, tag, callback)

/** Navigates when the current destination has the action (a second tap finds it gone). */
fun safeNavigate(fragment: Fragment, directions: NavDirections) {
    val controller = NavHostFragment.findNavController(fragment)
    if (controller.currentDestination?.getAction(directions.actionId) != null) controller.navigate(directions)
}

fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun createSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/** [spacingPx] between the items of a list. */
fun createSpacingDecoration(spacingPx: Float): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, spacingPx.toInt(), 0)
    }
}
