/*
 * Adapts the paywall SDK's callback API to the PaywallManager base. Each request turns the SDK's
 * Result into a PaywallResult. The SubscribeUI built here loads the placement's paywall and its
 * products, then shows the SDK's paywall view.
 */
package paywall

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import billing.PaywallResult
import billing.UserInfo
import paywallsdk.Attribution
import paywallsdk.Paywall
import paywallsdk.PaywallSdk
import paywallsdk.Product
import ui.SubscribeUI

/** The app's paywall manager over the paywall SDK. */
class AppPaywallManager : PaywallManager<Paywall, Product, Attribution>() {

    override fun init(context: Context, apiKey: String) = PaywallSdk.activate(context, apiKey)

    override fun paywall(placementId: String, callback: (PaywallResult<Paywall>) -> Unit) =
        PaywallSdk.getPaywall(placementId) { callback(it.toPaywallResult()) }

    override fun paywallProduct(paywall: Paywall, callback: (PaywallResult<List<Product>>) -> Unit) =
        PaywallSdk.getPaywallProducts(paywall) { callback(it.toPaywallResult()) }

    /**
     * Only the profile's accessLevel is carried into UserInfo; a failed profile request becomes
     * PaywallResult.Error.
     */
    override fun userInfo(context: Context, callback: (PaywallResult<UserInfo>) -> Unit) =
        PaywallSdk.getProfile { result -> callback(result.map { UserInfo(it.accessLevel) }.toPaywallResult()) }

    // The app has no attribution SDK: nothing reports to these.
    override fun onAdjustAdid(adid: String) {}

    override fun onAdjustAttributionChanged(attribution: Attribution?) {}

    override fun provideUI(placementId: String): SubscribeUI = object : SubscribeUI {
        override suspend fun prepare(placementId: String) {
            // Makes the same paywall and product requests that show makes later, in the same
            // order.
            getProducts(placementId, getPaywall(placementId))
        }

        override suspend fun show(activity: ComponentActivity, placementId: String, tag: String, onViewAttach: (View?) -> Unit) {
            val paywall = getPaywall(placementId)
            val products = getProducts(placementId, paywall)
            // Suspends until the paywall view's close callback fires, so show returns only after
            // the paywall closes; onViewAttach gets the view to place on screen.
            sendRequest<Unit> { closed -> onViewAttach(PaywallSdk.paywallView(activity, paywall, products) { closed(Unit) }) }
        }
    }

    /**
     * Success carries the value into PaywallResult.Success; failure carries the throwable into
     * PaywallResult.Error.
     */
    private fun <T> Result<T>.toPaywallResult(): PaywallResult<T> =
        fold({ PaywallResult.Success(it) }, { PaywallResult.Error(it) })
}
