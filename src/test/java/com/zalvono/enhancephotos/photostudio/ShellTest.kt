/*
 * Runs the app's shell screens under Robolectric: the application and its injected component,
 * splash and onboarding routing, home's settings, exit dialog, drawer and no-network dialog, and
 * the settings rows. Each test builds an activity and drains the main looper with ShadowLooper so
 * that posted work and timers run. It then reads the next started intent, the nav destination or a
 * view. AdStandIn.fill is a global switch that one test turns off, and fillAds sets it back after
 * every test. Home screens come from AppStartTest.home and openSettings.
 */
package com.zalvono.enhancephotos.photostudio

import ads.AdStandIn
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.GravityCompat
import app.di.AppComponent
import app.di.IdRes
import app.di.StringRes
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.galberio.presentation.GalbeRioOperationActivity
import lib.module.photoeditor.PhotoEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sound.SoundPreferences
import utils.RemoteConfig
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test whatever its outcome, so a test that clears AdStandIn.fill leaves no
     * unfilled ads for the next one.
     */
    @After
    fun fillAds() {
        AdStandIn.fill = true
    }

    @Test
    fun launchInjectsTheAppAndHandsOverTheRemoteDefaults() {
        assertTrue(app is App)
        assertTrue((app as App).generatedComponent() is AppComponent)
        // subscribe_enable reads true here without any fetch, so the remote defaults are in place
        // once the app has launched.
        assertTrue(RemoteConfig.getBoolean("subscribe_enable"))
    }

    @Test
    fun splashShowsTheAppOpenAdThenRoutesByFirstRun() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling the main looper lets the splash counter run out and its route be taken before the
        // checks.
        ShadowLooper.idleMainLooper()
        assertEquals("% 100", splash.binding.txtPercent.text.toString())
        // On a first run the splash hands over to onboarding and finishes itself, so back cannot
        // return to it.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithoutAdFillStillMovesOn() {
        AdStandIn.fill = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // With no ad filled the counter stops short of 100, yet some next activity is still
        // started.
        assertFalse(splash.binding.txtPercent.text.toString() == "% 100")
        assertNotNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun onboardingPagesOnAndStartsOnlyAfterTheLastPageWait() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val button = onboarding.foreground.btnContinue
        // Three pages; each tap before the last page moves the pager by one item, from 0 to 1 on
        // the first tap.
        assertEquals(3, onboarding.pagerAdapter.itemCount)
        button.performClick()
        assertEquals(1, onboarding.viewPager.currentItem)
        button.performClick()
        // The last page shows the counter in place of the button until its wait is over.
        assertEquals(onboarding.foreground.loadingOnboardingView, onboarding.foreground.switcherNextButton.currentView)
        // Five seconds of main-looper time covers the wait, after which the counter shows 100 and
        // the button reads the start text.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("% 100", onboarding.foreground.txtPercent.text.toString())
        assertEquals(app.getString(StringRes.onboarding_start), button.text.toString())
        button.performClick()
        // The paywall offered after the interstitial is closed with back.
        onboarding.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // A second splash now routes straight to MainActivity, which shows that the first run was
        // recorded as done.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeOpensSettingsAndBackAsksBeforeExiting() {
        val main = AppStartTest.home()
        // The nav graph starts on mainFragment; the settings button navigates to
        // settingsFragment2, and back pops to mainFragment again.
        assertEquals(IdRes.mainFragment, main.navController.currentDestination!!.id)
        main.binding.btnSettings.performClick()
        assertEquals(IdRes.settingsFragment2, main.navController.currentDestination!!.id)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(IdRes.mainFragment, main.navController.currentDestination!!.id)
        // Back on mainFragment does not finish the activity; it shows ExitDialogFragment under the
        // tag exitDialogFragment.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val exit = main.supportFragmentManager.findFragmentByTag("exitDialogFragment") as ExitDialogFragment
        // Cancelling the dialog keeps the app running; only its btn_exit finishes the activity, as
        // the second round shows.
        exit.dialog!!.cancel()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val again = main.supportFragmentManager.findFragmentByTag("exitDialogFragment") as ExitDialogFragment
        again.requireView().findViewById<View>(IdRes.btn_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeDrawerSharesRatesAndOpensModules() {
        val main = AppStartTest.home()
        main.binding.drawerBody.btnShare.performClick()
        // Share starts a chooser that wraps a send intent whose text begins with the share_new
        // string.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(StringRes.share_new)))
        main.binding.drawerBody.btnRate.performClick()
        // Rate opens this package's store page through a market: URI.
        assertEquals("market://details?id=" + app.packageName, shadowOf(main).nextStartedActivity.dataString)
        for ((item, module) in listOf(main.binding.drawerBody.btnClothesChanger to GalbeRioOperationActivity::class.java,
            main.binding.drawerBody.btnPhotoEditor to PhotoEditorActivity::class.java)) {
            // Each round opens the drawer again without animation, because the previous item's tap
            // closed it.
            main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
            item.performClick()
            // the drawer's closing slide steps on each drawn frame; here one step after its time is up ends it
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            main.binding.drawerLayout.computeScroll()
            ShadowLooper.idleMainLooper()
            assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            val started = shadowOf(main).nextStartedActivity
            assertEquals(module.name, started.component!!.className)
            // The module receives ConfigKeys under ConfigKeys.intentKey(), here with
            // rewardedEnableKey set to module_rewarded_enable.
            assertEquals("module_rewarded_enable", BundleCompat.getParcelable(started.extras!!, ConfigKeys.intentKey(), ConfigKeys::class.java)!!.rewardedEnableKey)
        }
    }

    @Test
    fun homeWithoutNetworkShowsTheNoInternetDialog() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The network is cleared before home starts, so its check at launch finds the device
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = AppStartTest.home()
        // single() fails if the dialog was added zero times or several times.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<NoWifiDialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)
        // a tap retries, which closes it
        dialog.binding.root.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is NoWifiDialogFragment })
    }

    @Test
    fun settingsRowsWork() {
        val main = AppStartTest.home()
        val settings = AppStartTest.openSettings(main)
        val b = settings.binding!!
        assertEquals(View.VISIBLE, b.consentLayout.visibility)
        assertEquals(View.GONE, b.llSubscription.visibility)
        assertTrue(b.switchSoundMode.isChecked)
        // The switch is marked pressed, as a finger would do, before the click turns it from on to
        // off; the sound preference follows.
        b.switchSoundMode.isPressed = true
        b.switchSoundMode.performClick()
        assertEquals(false, SoundPreferences.isEnabled(app))
        b.btnRate.performClick()
        assertEquals("market://details?id=" + app.packageName, shadowOf(main).nextStartedActivity.dataString)
        b.btnShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        // The ad row, the consent row and back start no activity: rate and share were already
        // taken from the queue, so it must now be empty, and back returns to mainFragment.
        b.btnAd.performClick()
        b.consentLayout.performClick()
        b.btnBack.performClick()
        assertEquals(IdRes.mainFragment, main.navController.currentDestination!!.id)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
