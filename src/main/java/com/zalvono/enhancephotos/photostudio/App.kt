package com.zalvono.enhancephotos.photostudio

import app.di.HiltBaseApplication
import app.di.RemoteConfigDefaults
import com.example.apibackend.service.FCMIconListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The application: hands the remote-config defaults over before any screen reads them. */
class App : HiltBaseApplication(), FCMIconListener {

    override fun onCreate() {
        super.onCreate()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.defaults)
    }

    /** Push notifications keep the backend module's own icon. */
    override fun getNotificationIcon(): Int? = null
}
