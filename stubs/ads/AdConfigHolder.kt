// Stand-in for the ads helper library's configuration holder, as far as the paywall reports a
// subscription to the ad stack: the reports are kept in order.
package ads

import billing.PurchaseData

object AdConfigHolder {
    val subscriptions = mutableListOf<Pair<PurchaseData, String>>()

    fun get(): AdConfigHolder = this

    fun onSubscription(purchaseData: PurchaseData, subscriptionId: String) {
        subscriptions += purchaseData to subscriptionId
    }
}
