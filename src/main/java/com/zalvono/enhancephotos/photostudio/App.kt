package com.zalvono.enhancephotos.photostudio

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.di.HiltBaseApplication
import app.di.RemoteConfigDefaults
import com.example.apibackend.service.FCMIconListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.AdsApplicationListener

/** The application: hands the remote-config defaults over before any screen reads them. */
class App : HiltBaseApplication(), FCMIconListener, AdsApplicationListener {

    override fun onCreate() {
        super.onCreate()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.defaults)
    }

    /** Push notifications keep the backend module's own icon. */
    override fun getNotificationIcon(): Int? = null

    /** A module that needs the server cannot go on offline: the no-internet dialog. */
    override fun onAccessDenied(activity: Activity) {
        if (activity is FragmentActivity) NoWifiDialogFragment.show(activity) {}
    }

    override fun showAd(activity: Activity) = onAccessDenied(activity)
}
