package com.zalvono.enhancephotos.photostudio

import ad.loader.RewardedAd
import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.di.HiltBaseApplication
import app.di.RemoteConfigDefaults
import com.example.apibackend.service.FCMIconListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.AdsApplicationListener
import com.helper.ads.library.core.utils.CoreSharedPreferences
import galberio.ads.GalbeRioRewardedListener
import paywall.AppPaywallManager
import premium.PremiumHost
import standins.push.PushTransportStandIn
import utils.AdsApplication
import utils.RemoteConfig

/**
 * The application: hands the remote-config defaults over before any screen reads them, refreshes
 * the purchase state, preloads the paywall and shows it on request.
 */
class App : HiltBaseApplication(), FCMIconListener, PremiumHost, GalbeRioRewardedListener, AdsApplicationListener, AdsApplication {

    val paywallManager = AppPaywallManager()

    override fun onCreate() {
        super.onCreate()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.defaults)
        // The default FirebaseApp (the paywall logs to Firebase Analytics), as google-services would.
        PushTransportStandIn.initializeFirebase(this)
        CoreSharedPreferences.load(this)
        paywallManager.init(this, RemoteConfig.getString("subscribe_api_key"))
        paywallManager.getUserInfo(this) {}
        paywallManager.cachePlacement(RemoteConfig.getString("adapty_paywall_id"))
    }

    override fun showPremium(activity: ComponentActivity, onClosed: () -> Unit) =
        paywallManager.showUI(activity, RemoteConfig.getString("adapty_paywall_id"), "premium", onClosed)

    /** Face swap's Watch offers premium while subscriptions are on and nothing is bought. */
    override fun shouldShowPremium(activity: ComponentActivity, callback: (Boolean) -> Unit) =
        callback(RemoteConfig.getBoolean("subscribe_enable") && !CoreSharedPreferences.purchaseIsActive)

    override fun showPremium(activity: ComponentActivity, callback: (Boolean) -> Unit) =
        showPremium(activity, onClosed = { callback(CoreSharedPreferences.purchaseIsActive) })

    override fun onAdsUnavailable(activity: AppCompatActivity) = NoWifiDialogFragment.show(activity) {}

    /** Push notifications keep the backend module's own icon. */
    override fun getNotificationIcon(): Int? = null

    /** A module that needs the server cannot go on offline: the no-internet dialog. */
    override fun onAccessDenied(activity: Activity) {
        if (activity is FragmentActivity) NoWifiDialogFragment.show(activity) {}
    }

    override fun showAd(activity: Activity) = onAccessDenied(activity)

    /** The modules' rewarded ad: [onResult] hears whether it was watched; null when there was none to show. */
    override fun showRewardedAd(activity: Activity, args: Bundle?, placementKey: String, onResult: (Boolean) -> Unit): Any? {
        val ad = RewardedAd(MainFragment.moduleKeys.rewardedEnableKey)
        if (ad.show(activity, placementKey) { onResult(true) }) return ad
        onResult(false)
        return null
    }
}
