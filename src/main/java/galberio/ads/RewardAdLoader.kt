/*
 * Loads one rewarded ad and turns the outcome into a SubsStatus for the callback. A successful
 * load reports Watch. Otherwise the ad's stored load result is inspected to choose Failed,
 * OutOfService or Retry.
 */
package galberio.ads

import errors.AdError
import errors.NoAdAvailableError
import results.AdLoadResult
import ad.loader.RewardedAd
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import galberio.ads.SubsStatus.Failed
import galberio.ads.SubsStatus.OutOfService
import galberio.ads.SubsStatus.Retry
import galberio.ads.SubsStatus.Watch

class RewardAdLoader(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val timeout: Long?,
    private val rewardedItem: RewardedAd
) {
    private val tag = "RewardAdLoader"

    fun awaitLoad(callback: (SubsStatus) -> Unit) {
        rewardedItem.load(activity, lifecycleOwner, timeout, false) {
            if (it) {
                callback(Watch)
            } else {
                val result = rewardedItem.loadResult()
                // A false callback while the result still reads Loading is treated as Failed.
                if (result == AdLoadResult.Loading) {
                    callback(Failed)
                } else if (result is AdLoadResult.Failure) {
                    val adError = result.error
                    if (adError is NoAdAvailableError) {
                        callback(OutOfService)
                    } else if (adError is AdError) {
                        // Codes 500 and 501 mean out of service, so a retry would not help; any
                        // other AdError code maps to Retry.
                        if (adError.code == 500 || adError.code == 501) {
                            callback(OutOfService)
                        } else {
                            callback(Retry)
                        }
                    }
                }
            }
        }
    }
}
