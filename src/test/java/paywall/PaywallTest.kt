/*
 * Robolectric tests cover the subscription paywall as the app reaches it: after onboarding, from
 * the home subscription button, and through app.paywallManager's user info and placement cache.
 * PaywallSdk is steered through two fields: a test sets accessLevel to what the service reports
 * and reads requests as the log of calls made. Overlays are found by the subscription module's
 * container id, and buttons and texts by walking the window's views with AppStartTest helpers.
 * unpaid() resets the access level, the request log, the purchase flag and the paywall
 * remote-config default after every test.
 */
package paywall

import android.app.Activity
import android.view.View
import android.widget.Button
import com.example.apibackend.idleUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalvono.enhancephotos.photostudio.App
import com.zalvono.enhancephotos.photostudio.AppStartTest
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import paywallsdk.PaywallSdk
import subscription.R

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Cast to App to reach paywallManager; this throws if the test application is of another
     * class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun unpaid() {
        PaywallSdk.accessLevel = 0
        PaywallSdk.requests.clear()
        CoreSharedPreferences.purchaseIsActive = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("show_paywall_after_tutor_inters" to true))
    }

    /**
     * Null means no paywall overlay is attached to the window.
     */
    private fun overlay(activity: Activity): View? = activity.window.decorView.findViewById(R.id.container)

    /**
     * Takes the first Button whose label starts with text; first throws NoSuchElementException
     * when none does.
     */
    private fun button(activity: Activity, text: String) =
        AppStartTest.views(activity.window.decorView).filterIsInstance<Button>().first { it.text.startsWith(text) }

    @Test
    fun onboardingOffersThePaywallAfterItsInterstitialAndBackGoesOn() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // With the flag on, finishing onboarding shows the paywall overlay with both products and
        // starts nothing yet. Back then removes the overlay and goes on to MainActivity without
        // marking a purchase.
        onboarding.finishOnboarding(true)
        ShadowLooper.idleMainLooper()
        assertTrue(AppStartTest.texts(overlay(onboarding)!!).containsAll(listOf("Premium", "premium_weekly", "premium_yearly")))
        assertNull(shadowOf(onboarding).nextStartedActivity)
        onboarding.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertNull(overlay(onboarding))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertFalse(CoreSharedPreferences.purchaseIsActive)
    }

    @Test
    fun onboardingGoesStraightOnWhenRemoteConfigTurnsThePaywallOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("show_paywall_after_tutor_inters" to false))
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // No looper idle runs here, so with the flag off MainActivity has to be started at once.
        onboarding.finishOnboarding(true)
        assertNull(overlay(onboarding))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeSubscriptionButtonShowsThePaywallWherePurchasesFailAndCloseEndsIt() {
        val main = AppStartTest.home()
        main.binding.btnSubs.performClick()
        ShadowLooper.idleMainLooper()
        // The yearly purchase fails. The overlay stays up with a message starting "Purchase of
        // premium_yearly failed", and Close removes it.
        button(main, "premium_yearly").performClick()
        assertTrue(AppStartTest.texts(overlay(main)!!).any { it.startsWith("Purchase of premium_yearly failed") })
        assertFalse(CoreSharedPreferences.purchaseIsActive)
        button(main, "Close").performClick()
        ShadowLooper.idleMainLooper()
        assertNull(overlay(main))
    }

    @Test
    fun userInfoSavesTheAccessLevelThatHomeAndSettingsRead() {
        var level = -1
        // The result arrives through a callback, and the assertion needs it before the next line;
        // level starts at -1, so a missing call fails the test.
        app.paywallManager.getUserInfo(app) { level = it.getOrNull()!!.getIntAccessLevel() }
        assertEquals(0, level)
        assertEquals(View.VISIBLE, AppStartTest.home().binding.btnSubs.visibility)
        // A paid profile (this test's own stand-in setting) opens the paid branches.
        PaywallSdk.accessLevel = 1
        app.paywallManager.getUserInfo(app) {}
        // The in-memory flag is cleared and reloaded from preferences, which shows that
        // getUserInfo stored the paid state rather than only setting the field.
        CoreSharedPreferences.purchaseIsActive = false
        CoreSharedPreferences.load(app)
        assertTrue(CoreSharedPreferences.purchaseIsActive)
        val main = AppStartTest.home()
        assertEquals(View.GONE, main.binding.btnSubs.visibility)
        // For a paid user, home hides the subscription button, while settings shows the
        // subscription row and hides the consent row.
        val settings = AppStartTest.openSettings(main)
        assertEquals(View.VISIBLE, settings.binding!!.llSubscription.visibility)
        assertEquals(View.GONE, settings.binding!!.consentLayout.visibility)
    }

    @Test
    fun placementIsFetchedOnceAndKeptUntilTheCacheIsCleared() {
        // App start preloads the remote-config placement (cachePlacement) off the main thread.
        idleUntil { "products:placement" in PaywallSdk.requests }
        // Clears the log after the app-start preload, so only requests from here on are counted.
        PaywallSdk.requests.clear()
        val manager = app.paywallManager
        val paywall = runBlocking { manager.getPaywall("placement") }
        // A repeated getPaywall returns the same object, and getProducts is answered without any
        // request, so both come from what is already cached.
        assertSame(paywall, runBlocking { manager.getPaywall("placement") })
        assertEquals(listOf("premium_weekly", "premium_yearly"), runBlocking { manager.getProducts("placement", paywall) }.map { it.vendorProductId })
        assertTrue(PaywallSdk.requests.isEmpty())
        manager.clearInMemoryCache()
        // After clearInMemoryCache a new object is fetched, with exactly one paywall request and
        // no products request.
        assertNotSame(paywall, runBlocking { manager.getPaywall("placement") })
        assertEquals(listOf("paywall:placement"), PaywallSdk.requests)
        // A placement the service doesn't know fails the fetch, and nothing is cached for it.
        assertThrows(ClassCastException::class.java) { runBlocking { manager.getPaywall("unknown") } }
        // Each failing call makes its own request, two in all, so a failed fetch leaves nothing
        // cached.
        assertThrows(ClassCastException::class.java) { runBlocking { manager.getPaywall("unknown") } }
        assertEquals(2, PaywallSdk.requests.count { it == "paywall:unknown" })
    }
}
