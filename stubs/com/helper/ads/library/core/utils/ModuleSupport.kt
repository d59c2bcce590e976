// Stand-in for the ads helper library's module helpers that the photo-animate screens import: the
// application's access hooks, the network check before a server feature, interstitials by tag
// (see AdAttacher), safe navigation, and small Android helpers.
package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import extensions.safeNavigateTo
import utils.isOnline
import utils.spacingDecoration

/** A server feature can go on while the device is online. */
object AccessChecker {
    fun canProceed(activity: Activity): Boolean = activity.isOnline()
}

object FeatureAccess {
    fun isGranted(activity: Activity): Boolean = AccessChecker.canProceed(activity)
}

fun showInterstitialAd(activity: Activity, key: String?, tag: String, callback: () -> Unit) =
    AdAttacher.showInterstitial(activity, key, tag, callback)

fun showFragmentInterstitialAd(fragment: Fragment, key: String?, tag: String, callback: () -> Unit) =
    AdAttacher.showInterstitial(fragment, key, tag, callback)

/** Navigates when the current destination has the action (a second tap finds it gone). */
fun safeNavigate(fragment: Fragment, directions: NavDirections) = fragment.safeNavigateTo(directions) { this }

fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun createSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/** [spacingPx] between the items of a list (the app's utils.spacingDecoration). */
fun createSpacingDecoration(spacingPx: Float): RecyclerView.ItemDecoration = spacingDecoration(spacingPx)
