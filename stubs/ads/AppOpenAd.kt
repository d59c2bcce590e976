// Stand-in for the ads helper library's app-open ad: showing it closes at once.
package ads

class AppOpenAd {
    fun show(onShown: () -> Unit) = onShown()
}
