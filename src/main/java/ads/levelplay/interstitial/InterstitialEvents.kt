/*
 * Four empty functions, each taking a LevelPlay interstitial listener and ad info, with
 * onAdShowFailed also taking the error; calling any of them has no effect, so they serve where a
 * callback body that does nothing is needed.
 */
package ads.levelplay.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

// Default implementations of optional listener callbacks; they do nothing.
object InterstitialEvents {
    fun onAdLoaded(listener: LevelPlayInterstitialAdListener, adInfo: LevelPlayAdInfo) {
    }

    fun onAdShown(listener: LevelPlayInterstitialAdListener, adInfo: LevelPlayAdInfo) {
    }

    fun onAdShowFailed(listener: LevelPlayInterstitialAdListener, error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
    }

    fun onAdClosed(listener: LevelPlayInterstitialAdListener, adInfo: LevelPlayAdInfo) {
    }
}
