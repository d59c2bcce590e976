package billing

/** The answer to a paywall SDK request: its value, or the error it failed with. */
sealed class PaywallResult<out T> {
    open fun getOrNull(): T? = null

    class Success<T>(val value: T) : PaywallResult<T>() {
        override fun getOrNull(): T = value
    }

    class Error(val error: Throwable) : PaywallResult<Nothing>()
}

/** The user's profile on the paywall service; access level 0 means no premium. */
class UserInfo(private val accessLevel: Int) {
    fun getIntAccessLevel(): Int = accessLevel
}

/** A completed purchase as the store reports it. */
class PurchaseData(val productId: String, val purchaseToken: String)
