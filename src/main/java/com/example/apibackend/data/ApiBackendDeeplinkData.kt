package com.example.apibackend.data

import android.os.Parcel
import android.os.Parcelable
import model.StatusType

/**
 * What a result notification's tap carries to the app: the downloaded result's [path], its [style]
 * and the queue [status] to open (a notification is only posted for a completed job).
 */
data class ApiBackendDeeplinkData(
    val path: String,
    val style: String,
    val status: String = StatusType.COMPLETED.name,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(style)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiBackendDeeplinkData> {
            override fun createFromParcel(source: Parcel) =
                ApiBackendDeeplinkData(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ApiBackendDeeplinkData>(size)
        }
    }
}
