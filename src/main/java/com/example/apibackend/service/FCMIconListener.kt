package com.example.apibackend.service

import androidx.annotation.DrawableRes

/** Implemented by the Application: the small icon of FCMService's notifications (null: the default one). */
interface FCMIconListener {
    @DrawableRes
    fun getNotificationIcon(): Int?
}
