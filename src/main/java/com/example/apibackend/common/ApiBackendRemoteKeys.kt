package com.example.apibackend.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Names of the remote-config values that limit processing requests:
 * [stopDelayKey] how many requests may run at once, [skipEnabledKey] whether the daily limit is on,
 * [skipDelayKey] how many requests a day are allowed.
 */
data class ApiBackendRemoteKeys(
    val stopDelayKey: String,
    val skipEnabledKey: String,
    val skipDelayKey: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stopDelayKey)
        dest.writeString(skipEnabledKey)
        dest.writeString(skipDelayKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiBackendRemoteKeys> {
            override fun createFromParcel(source: Parcel) =
                ApiBackendRemoteKeys(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ApiBackendRemoteKeys>(size)
        }
    }
}
