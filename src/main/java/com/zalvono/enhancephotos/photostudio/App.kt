package com.zalvono.enhancephotos.photostudio

import ad.loader.RewardedAd
import android.app.Activity
import android.os.Bundle
import app.di.HiltBaseApplication
import app.di.RemoteConfigDefaults
import com.example.apibackend.service.FCMIconListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import utils.AdsApplication

/** The application: hands the remote-config defaults over before any screen reads them. */
class App : HiltBaseApplication(), FCMIconListener, AdsApplication {

    override fun onCreate() {
        super.onCreate()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.defaults)
    }

    /** Push notifications keep the backend module's own icon. */
    override fun getNotificationIcon(): Int? = null

    /** The modules' rewarded ad; [onResult] is false when there was none to show. */
    override fun showRewardedAd(activity: Activity, bundle: Bundle?, placementKey: String, onResult: (Boolean) -> Unit) {
        if (!RewardedAd(MainFragment.moduleKeys.rewardedEnableKey).show(activity, placementKey) { onResult(true) }) onResult(false)
    }
}
