package paywall

import subscription.R
import ads.AdConfigHolder
import billing.PaywallResult
import billing.PurchaseData
import billing.UserInfo
import ui.SubscribeUI
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.android.billingclient.api.ProductDetails
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class PaywallManager<Paywall, PaywallProduct, Attribution> {

    abstract fun init(
        context: Context,
        apiKey: String,
    )

    protected abstract fun paywall(placementId: String, callback: (PaywallResult<Paywall>) -> Unit)

    protected abstract fun paywallProduct(paywall: Paywall, callback: (PaywallResult<List<PaywallProduct>>) -> Unit)

    protected abstract fun userInfo(context: Context, callback: (PaywallResult<UserInfo>) -> Unit)

    abstract fun onAdjustAdid(adid: String)

    abstract fun onAdjustAttributionChanged(attribution: Attribution?)

    protected abstract fun provideUI(placementId: String): SubscribeUI

    private val _paywallInMemoryMap = mutableMapOf<String, Paywall>()
    private val _productInMemoryMap = mutableMapOf<String, List<PaywallProduct>>()
    private val _subscribeUIInMemoryMap = mutableMapOf<String, SubscribeUI>()
    /**
     * Defaults to a no-op, so a purchase before setPurchaseListener is still reported to
     * AdConfigHolder.
     */
    private var _purchaseListener: (ProductDetails) -> Unit = {}

    fun cachePlacement(placementId: String) {
        // Failures while preparing the UI are ignored.
        CoroutineScope(Dispatchers.Default).launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            // provideUI is called directly here, so the prepared instance is not stored in the UI
            // cache used by showUI.
            provideUI(placementId).prepare(placementId)
        }
    }

    fun clearInMemoryCache() {
        _paywallInMemoryMap.clear()
        _productInMemoryMap.clear()
        clearUIMemoryCache()
    }

    fun clearUIMemoryCache() {
        _subscribeUIInMemoryMap.clear()
    }

    /**
     * Returns the cached [SubscribeUI] for the given [placementId], creating it with [provideUI] if needed.
     */
    private fun getOrCreateSubscribeUI(placementId: String): SubscribeUI {
        // One SubscribeUI is kept per placement, so repeated shows reuse it until
        // clearUIMemoryCache or clearInMemoryCache drops it.
        return _subscribeUIInMemoryMap.getOrPut(placementId) {
            provideUI(placementId)
        }
    }

    /**
     * Shows the subscription UI for [placementId] on top of [activity].
     *
     * [doOnComplete] is invoked once the UI is closed, whether it succeeded or failed.
     */
    fun showUI(
        activity: ComponentActivity,
        placementId: String,
        tag: String,
        doOnComplete: (() -> Unit)?,
    ) {
        Firebase.analytics.logEvent("ADAPTY_SHOW_REQUEST", null)
        // With force set to false, attributes the activity theme already defines are kept and only
        // missing ones come from SubscribeStyle.
        activity.theme.applyStyle(R.style.SubscribeStyle, false)

        val container = createSubscribeContainer(activity)
        val loadingView = inflateLoadingView(activity, container)
        container?.apply {
            // Index 0 puts the loading view at the bottom of the container's drawing order.
            addView(loadingView, 0)
            val root = activity.window.decorView as? FrameLayout
            root?.addView(container)
        }

        // Failures while showing are reported through the completion handler.
        val exception = CoroutineExceptionHandler { _, _ -> }

        var job: Job? = null

        // Set only once the subscription view has been attached, so back presses during loading
        // are consumed but do not cancel.
        var isShowing = false

        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isShowing && job?.isActive == true) {
                    job?.cancel()
                }
            }
        }

        val closeButtonListener = View.OnClickListener {
            // Unlike back, the close button on the loading view cancels even before the
            // subscription view is attached.
            if (job?.isActive == true) {
                job?.cancel()
            }
        }

        // The subscription view goes under the loading view first, and only then is the loading
        // view removed.
        val viewAttachCallback = { view: View? ->
            view?.let { container?.addView(it, 0) }
            loadingView?.let { container?.removeView(loadingView) }
            isShowing = true
        }

        job = activity.lifecycleScope.launch(exception) {
            val closeButton = loadingView?.findViewById<View>(R.id.close)
            closeButton?.setOnClickListener(closeButtonListener)

            // Runs as a child, so registration can wait for the resumed state without delaying
            // show, and it is cancelled together with job.
            launch {
                activity.withResumed {
                    activity.onBackPressedDispatcher.addCallback(backCallback)
                }
            }

            getOrCreateSubscribeUI(placementId).show(
                activity,
                placementId,
                tag,
                viewAttachCallback
            )
        }.apply {
            // Runs on normal completion, failure and cancellation; a cancel from back or close
            // passes a CancellationException and so logs a failure.
            invokeOnCompletion {
                (container ?: activity.window.decorView.findViewById<FrameLayout>(R.id.container))?.let {
                    (it.parent as? FrameLayout)?.removeView(it)
                }
                if(it == null) {
                    Firebase.analytics.logEvent("ADAPTY_SHOW_SUCCESS", null)
                } else {
                    Firebase.analytics.logEvent("ADAPTY_SHOW_FAIL", null)
                }
                // Removed from the dispatcher, so it consumes no later back presses.
                backCallback.remove()
                doOnComplete?.invoke()
                isShowing = false
            }
        }
    }

    private fun createSubscribeContainer(activity: ComponentActivity): FrameLayout? {
        val root = activity.window.decorView as? FrameLayout ?: return null
        // With attachToRoot false, root only supplies layout params; showUI attaches the container
        // to the decor view itself.
        return activity.layoutInflater.inflate(R.layout.view_subscribe_container, root, false) as FrameLayout
    }

    private fun inflateLoadingView(activity: ComponentActivity, container: FrameLayout?): View? {
        if (container == null) {
            return null
        }
        // The loading layout is taken from the theme attribute.
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.subscribeLoading_layout, typedValue, true)
        val resourceId = typedValue.resourceId
        return LayoutInflater.from(container.context).inflate(resourceId, container, false)
    }

    fun setPurchaseListener(listener: (ProductDetails) -> Unit) {
        _purchaseListener = listener
    }

    /**
     * Notifies the purchase listener and reports the subscription with [purchaseData].
     */
    protected fun onPurchaseSuccess(
        details: ProductDetails,
        purchaseData: PurchaseData,
        subscriptionId: String?,
    ) {
        _purchaseListener(details)
        // A null subscriptionId is passed on as an empty string.
        AdConfigHolder.get().onSubscription(purchaseData, subscriptionId.orEmpty())
    }

    /**
     * Returns the [Paywall] for the given [placementId], using the cached instance if present.
     *
     * A requested paywall is cached for later calls.
     */
    suspend fun getPaywall(placementId: String): Paywall {
        // Only a Success result is cached; any other result fails the cast and throws, leaving the
        // map unchanged.
        return _paywallInMemoryMap.getOrPut(placementId) {
            (sendRequest {
                paywall(placementId, it)
            } as PaywallResult.Success<Paywall>).getOrNull()
        }
    }

    /**
     * Returns the list of [PaywallProduct] instances defined within [paywall].
     *
     * This method checks for cached products of [placementId] first before requesting them.
     */
    suspend fun getProducts(
        placementId: String,
        paywall: Paywall,
    ): List<PaywallProduct> {
        // Keyed by placementId, not by paywall, so a different paywall for a cached placement
        // still returns the earlier products.
        return _productInMemoryMap.getOrPut(placementId) {
            (sendRequest {
                paywallProduct(paywall, it)
            } as PaywallResult.Success<List<PaywallProduct>>).getOrNull()
        }
    }

    /**
     * Retrieves [UserInfo] via [userInfo], stores its purchase state on success
     * and passes the result to [callback].
     */
    fun getUserInfo(context: Context, callback: (PaywallResult<UserInfo>) -> Unit) {
        userInfo(context) {
            if(it is PaywallResult.Success) {
                updateUserInfo(
                    context,
                    it.getOrNull()
                )
            } else if(it is PaywallResult.Error) {
                // Errors are passed to the callback unchanged.
            }
            // On success the purchase state is already saved when the callback runs.
            callback(it)
        }
    }

    /**
     * Refreshes the [UserInfo] after a purchase and waits for the result.
     */
    suspend fun onPurchaseSuccess(context: Context, purchaseData: PurchaseData) {
        sendRequest { getUserInfo(context, it) }
    }

    /**
     * Writes the purchase state of [userInfo] into [CoreSharedPreferences].
     */
    protected fun updateUserInfo(context: Context, userInfo: UserInfo) {
        CoreSharedPreferences.setPurchaseState(
            context,
            userInfo.getIntAccessLevel()
        )
    }
}
