package com.example.photoanimatemodule

import com.example.apibackend.common.ApiBackendRemoteKeys
import com.helper.ads.library.core.utils.ConfigKeys

/** A photo-animate screen: the ad keys and the daily-limit keys it was started with. */
interface PhotoAnimateHost {
    val configKeys: ConfigKeys?
    val remoteKeys: ApiBackendRemoteKeys?
}
