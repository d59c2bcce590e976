package com.example.apibackend.common

import android.os.Parcel
import android.os.Parcelable

/** The remote-config keys of the photo-animate limits, handed to the module in an intent. */
class ApiBackendRemoteKeys(
    val multiRequestCountKey: String,
    val dailyLimitEnabledKey: String,
    val dailyLimitCountKey: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(multiRequestCountKey)
        dest.writeString(dailyLimitEnabledKey)
        dest.writeString(dailyLimitCountKey)
    }

    companion object CREATOR : Parcelable.Creator<ApiBackendRemoteKeys> {
        override fun createFromParcel(source: Parcel) =
            ApiBackendRemoteKeys(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ApiBackendRemoteKeys>(size)
    }
}
