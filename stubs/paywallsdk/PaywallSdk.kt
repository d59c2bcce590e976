// Stand-in for the paywall/subscription SDK that paywall.AppPaywallManager wraps (paywalls set up on
// the service per placement, their products, the user's profile and the service's own paywall
// screen, over Google Play Billing). Nobody pays here: the profile's access level is 0 and a
// purchase attempt fails as "billing unavailable". Only a test checking a paid branch sets
// accessLevel (and resets it).
package paywallsdk

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.CopyOnWriteArrayList

class Paywall(val placementId: String, val productIds: List<String>)

class Product(val vendorProductId: String)

class Attribution(val network: String?)

class Profile(val accessLevel: Int)

class PaywallSdkException(message: String) : Exception(message)

object PaywallSdk {
    /** The paywalls set up on the service: placement id to the products it offers. */
    private val placements = mapOf("placement" to listOf("premium_weekly", "premium_yearly"))

    @JvmStatic
    var accessLevel = 0

    /** Each request the service answered ("paywall:<placement>", "products:<placement>", "profile"). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    private var apiKey: String? = null

    fun activate(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    private fun <T> answer(request: String, value: () -> T?): Result<T> {
        if (apiKey == null) return Result.failure(PaywallSdkException("not activated"))
        requests += request
        return value()?.let { Result.success(it) } ?: Result.failure(PaywallSdkException("nothing for $request"))
    }

    fun getPaywall(placementId: String, callback: (Result<Paywall>) -> Unit) =
        callback(answer("paywall:$placementId") { placements[placementId]?.let { Paywall(placementId, it) } })

    fun getPaywallProducts(paywall: Paywall, callback: (Result<List<Product>>) -> Unit) =
        callback(answer("products:${paywall.placementId}") { paywall.productIds.map(::Product) })

    fun getProfile(callback: (Result<Profile>) -> Unit) = callback(answer("profile") { Profile(accessLevel) })

    /** The service's paywall screen: a title, a button per product (the purchase fails) and a close button. */
    fun paywallView(context: Context, paywall: Paywall, products: List<Product>, onClose: () -> Unit): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.rgb(40, 20, 90))
            isClickable = true
            val status = TextView(context).apply { setTextColor(Color.YELLOW) }
            addView(TextView(context).apply { text = "Premium"; textSize = 28f; setTextColor(Color.WHITE) })
            products.forEach { product ->
                addView(Button(context).apply {
                    text = product.vendorProductId
                    setOnClickListener { status.text = "Purchase of ${product.vendorProductId} failed: billing unavailable" }
                })
            }
            addView(status)
            addView(Button(context).apply { text = "Close"; setOnClickListener { onClose() } })
        }
}
