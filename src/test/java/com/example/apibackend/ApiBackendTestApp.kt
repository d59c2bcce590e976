package com.example.apibackend

import android.app.Application
import com.example.apibackend.service.FCMIconListener

/** Test-only application (the app's App will implement FCMIconListener): default notification icon. */
class ApiBackendTestApp : Application(), FCMIconListener {
    override fun getNotificationIcon(): Int? = null
}
