package com.zalvono.enhancephotos.photostudio

import ads.AdStandIn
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

    /** A served rewarded ad grants its reward; without one the caller hears false and gets null. */
    override fun showRewardedAd(activity: Activity, args: Bundle?, placementKey: String, onResult: (Boolean) -> Unit): Any? =
        AdStandIn.serves(null).also(onResult).takeIf { it }
}
