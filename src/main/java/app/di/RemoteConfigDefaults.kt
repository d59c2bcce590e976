/*
 * Holds the fallback values for remote config keys: ad unit ids and toggles, ad frequency
 * counters, notification timing, subscription and paywall settings, and photo animate limits. It
 * also holds the key names passed to ApiBackendRemoteKeys.
 */
package app.di

import com.example.apibackend.common.ApiBackendRemoteKeys
import remoteconfig.RemoteConfigMaps

object RemoteConfigDefaults {
    val defaults = RemoteConfigMaps.defaultMap {
        put("admost_app_id", "YOUR_ADMOST_APP_ID")
        put("app_lovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY")
        put("applovin_app_open_id", "YOUR_APPLOVIN_APP_OPEN_ID")
        put("applovin_interstitial_id", "YOUR_APPLOVIN_INTERSTITIAL_ID")
        put("applovin_native_id", "YOUR_APPLOVIN_NATIVE_ID")
        put("applovin_exit_dialog_native_id", "YOUR_APPLOVIN_EXIT_DIALOG_NATIVE_ID")
        put("applovin_rewarded_id","YOUR_APPLOVIN_REWARDED_ID")
        // Values keep their Kotlin types. frequency_range and interstitial_timeout are Int, while
        // frequency_start_point, the two _rate values and notification_time_interval are Long.
        put("frequency_range",3)
        put("app_open_enabled",true)
        put("aykonu_show_app_open_for_first_session_enabled",true)
        put("applovin_interstitial_enabled",true)
        put("notification_enabled",true)
        put("module_rewarded_save_and_share",true)
        put("frequency_start_point",0L)
        put("frequency_start_point_rate",5L)
        put("frequency_range_rate",11L)
        put("interstitial_timeout",15)
        put("notification_time_interval",24L)
        put("face_swap_ad_type","rewarded")
        put("applovin_exit_dialog_native_enabled",true)
        put("applovin_native_enabled",true)
        put("module_inters_enable", true)
        put("module_banner_enable", true)
        put("module_native_enable", true)
        put("module_rewarded_enable", true)
        //Adapty
        put("subscribe_enable", true)
        put("show_paywall_after_tutor_inters", true)
        put("subscribe_api_key","YOUR_ADAPTY_PUBLIC_API_KEY")
        put("adapty_paywall_id","placement")
        // Photo Animate
        put("photo_animate_multi_request_count", 1)
        put("photo_animate_daily_limit_enabled", true)
        put("photo_animate_daily_limit_count", 2)
    }

    /**
     * These three names must match the photo animate keys in defaults above, so renaming a key in
     * only one place leaves the two apart.
     */
    val remoteKeys: ApiBackendRemoteKeys = ApiBackendRemoteKeys(
        "photo_animate_multi_request_count",
        "photo_animate_daily_limit_enabled",
        "photo_animate_daily_limit_count",
    )
}
