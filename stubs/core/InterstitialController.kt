// Stand-in for the ads helper library's interstitial controller: it holds no pending ad.
package core

object InterstitialController {
    fun clear(ad: Any?) {}
}
