/*
 * Loads one ad as a suspending call. loadAd first starts the network for the activity, if it still
 * exists. It then turns the callback-based requestAd into a coroutine that resumes with
 * AdLoadResult.Success or AdLoadResult.Failure. On success the retry counters are reset; on
 * failure the ERROR state is recorded with the start time, and the code and detail are wrapped in
 * an AdError.
 */
package ad.loader

import android.app.Activity
import errors.AdError
import config.AdConfig
import config.AdConfigHolder
import results.AdLoadResult
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AdLoader {

  /**
   * Built from AdConfigHolder on the first read; later reads return that same instance.
   */
  val adConfig: AdConfig by lazy { AdConfigHolder.instance() }

  private suspend fun loadAd(ref: WeakReference<Activity>): AdLoadResult {
    // If the activity has already been collected, network init is skipped and the request still
    // goes ahead.
    ref.get()?.let { networkInitializer().tryNetworkInit(it) }
    val startTs = Date().time
    // The isCompleted checks stop a second callback, or one arriving after cancellation, from
    // resuming the continuation twice, which would throw.
    return suspendCancellableCoroutine { cont ->
      requestAd(ref, success = {
        setRetryCount(0)
        setRetryIndex(-1)
        if (!cont.isCompleted) cont.resume(AdLoadResult.Success(it))
      }, error = { errorCode, detail ->
        updateState(LoadState.ERROR, startTs)
        val error = AdError(adName(), adUnit().id(), errorCode, detail)
        if (!cont.isCompleted) cont.resume(AdLoadResult.Failure(error))
      })
    }
  }

  enum class LoadState { ERROR }

  class AdUnit(private val id: String) {
    fun id(): String = id
  }

  object NetworkInitializer {
    fun tryNetworkInit(activity: Activity) {}
  }

  // Nothing reads a retry or load state here: no ad network stands behind this loader (see requestAd).
  fun setRetryCount(count: Int) {}

  fun setRetryIndex(index: Int) {}

  fun updateState(newState: LoadState, since: Long) {}

  fun adName(): String = "AdLoader"

  fun adUnit(): AdUnit = AdUnit("")

  fun networkInitializer(): NetworkInitializer = NetworkInitializer

  // No ad network is wired to this loader: every request fails at once.
  private fun requestAd(
    ref: WeakReference<Activity>,
    success: (Any) -> Unit,
    error: (errorCode: Int, detail: String?) -> Unit,
  ) {
    error(-1, "no ad network behind ${adName()}")
  }
}
