// Stand-in for the ads helper library's ConfigKeys: the remote-config keys that switch a module's
// banner, interstitial, rewarded and native ads, handed to the module in its start intent under
// intentKey().
package com.helper.ads.library.core.utils

import android.os.Parcel
import android.os.Parcelable

class ConfigKeys(
    val bannerEnableKey: String?,
    val interstitialEnableKey: String?,
    val rewardedEnableKey: String?,
    val nativeEnableKey: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerEnableKey)
        dest.writeString(interstitialEnableKey)
        dest.writeString(rewardedEnableKey)
        dest.writeString(nativeEnableKey)
    }

    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        fun intentKey() = "config_keys"

        override fun createFromParcel(source: Parcel) =
            ConfigKeys(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ConfigKeys>(size)
    }
}
