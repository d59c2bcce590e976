/*
 * Drives the face swap module, GalbeRioOperationActivity, from its photo pick through template
 * choice, the done gate and its subscription dialog, to the loading screen and its results. Remote
 * Config defaults steer the gate: module_rewarded_enable decides rewarded access, and
 * face_swap_ad_type picks the rewarded or interstitial path. remote() sets these defaults, and
 * reset restores the app's defaults and AdStandIn.fill after each test. openAdjustment answers the
 * activity's pick request with a prepared PNG and keeps the controller in screens so that a test
 * can recreate the activity. Helpers read state through the module's NavHostFragment and view ids.
 */
package lib.module.galberio.presentation

import ads.AdStandIn
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.RemoteConfigDefaults
import com.example.apibackend.idleUntil
import com.example.apibackend.pngFile
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.ConfigKeys
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.MainFragment
import com.zalvono.enhancephotos.photostudio.NoWifiDialogFragment
import galberio.R
import galberio.ads.AdType
import galberio.ads.AdTypeResolver
import galberio.ads.RewardAdLoader
import galberio.ads.RewardedAccessChecker
import galberio.ads.SubsDialogFragment
import galberio.ads.SubsListener
import galberio.ads.SubsStatus
import galberio.ads.SubsViewModel
import ad.loader.RewardedAd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.helper.ads.library.core.utils.CoreSharedPreferences
import errors.AdError
import errors.NoAdAvailableError
import results.AdLoadResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standins.server.ProcessingServerStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FaceSwapTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created once per test instance on first use; the same URI string serves as the picked result
     * and as the expected uri argument.
     */
    private val photo by lazy { Uri.fromFile(pngFile(app, 0xFF336699.toInt())).toString() }

    @After
    fun reset() {
        AdStandIn.fill = true
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.defaults)
    }

    /**
     * Sets the given pairs as Remote Config defaults, which the module reads as its config values
     * in these tests.
     */
    private fun remote(vararg values: Pair<String, Any>) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))

    /**
     * Set by openAdjustment; it is lateinit, so reading it before that call throws.
     */
    private lateinit var screens: ActivityController<GalbeRioOperationActivity>

    /** The module as home starts it, with the photo picked. */
    private fun openAdjustment(): GalbeRioOperationActivity {
        // moduleKeys are the keys that home passes, so the module sees the same rewarded flag key.
        val intent = Intent(app, GalbeRioOperationActivity::class.java).putExtra(ConfigKeys.intentKey(), MainFragment.moduleKeys)
        screens = Robolectric.buildActivity(GalbeRioOperationActivity::class.java, intent).setup()
        val activity = screens.get()
        // On start the activity asks for a photo with ACTION_GET_CONTENT; answering with the
        // photo's URI moves the nav graph to the adjustment screen.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo)))
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun nav(activity: Activity): NavController =
        ((activity as GalbeRioOperationActivity).supportFragmentManager.findFragmentById(R.id.face_swap_nav_host) as NavHostFragment).navController

    private fun <T : View> find(activity: Activity, id: Int): T = activity.findViewById(id)

    private fun pickTemplate(activity: Activity, index: Int) {
        // getChildAt counts laid-out rows only, so index is a visible position; the click is
        // handled once the looper drains.
        find<RecyclerView>(activity, R.id.recycler_view).getChildAt(index).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * singleOrNull gives null when no SubsDialogFragment is attached, and also when more than one
     * is.
     */
    private fun dialog(activity: GalbeRioOperationActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SubsDialogFragment>().singleOrNull()

    private fun awaitLoading(activity: Activity): Map<String, String?> {
        // Navigation to loading follows asynchronous work, so the test waits; it then reads the
        // three string arguments, with null for any that is missing.
        idleUntil { nav(activity).currentDestination?.id == R.id.galbeRioLoadingFragment }
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        return listOf("uri", "dest_url", "dest_type").associateWith { args.getString(it) }
    }

    @Test
    fun homeClothesChangerCardOpensTheModuleOnItsAdjustmentScreenWithThePickedPhoto() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The card is found by the app's own R id, because this file imports the module's R.
        home.findViewById<View>(com.zalvono.enhancephotos.photostudio.R.id.btn_clothes_changer).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(GalbeRioOperationActivity::class.java.name, started.component!!.className)
        assertEquals("module_rewarded_enable", (started.getParcelableExtra<ConfigKeys>(ConfigKeys.intentKey()))!!.rewardedEnableKey)

        val activity = openAdjustment()
        assertEquals(R.id.galbeRioAdjustmentFragment, nav(activity).currentDestination!!.id)
        // The picked URI string reaches the adjustment screen unchanged as its uri argument.
        assertEquals(photo, nav(activity).currentBackStackEntry!!.arguments!!.getString("uri"))
    }

    @Test
    fun templatesAreListedATapPreviewsItAndDoneWithoutOneAsksForIt() {
        val activity = openAdjustment()
        // Done with no template picked only shows the no_selection toast; the top done button
        // stays hidden until a pick.
        find<View>(activity, R.id.btn_done_bottom).performClick()
        assertEquals(app.getString(R.string.face_swap_module_no_selection), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, find<View>(activity, R.id.btn_done_top).visibility)

        // Two templates are listed; picking one shows the top done button, switches to the preview
        // image and marks its row as selected.
        assertEquals(2, find<RecyclerView>(activity, R.id.recycler_view).adapter!!.itemCount)
        pickTemplate(activity, 1)
        assertEquals(View.VISIBLE, find<View>(activity, R.id.btn_done_top).visibility)
        assertEquals(find<View>(activity, R.id.image_preview), find<android.widget.ViewSwitcher>(activity, R.id.view_switcher).currentView)
        assertTrue(find<RecyclerView>(activity, R.id.recycler_view).getChildAt(1).isSelected)
    }

    @Test
    fun doneWithoutRewardedAccessOpensTheDialogWhoseAdIsOutOfService() {
        // Rewarded access is off for the module keys, so done opens the dialog instead of moving
        // on.
        remote("module_rewarded_enable" to false)
        val activity = openAdjustment()
        pickTemplate(activity, 0)
        find<View>(activity, R.id.btn_done_top).performClick()
        ShadowLooper.idleMainLooper()
        val view = dialog(activity)!!.requireView()
        val action = view.findViewById<TextView>(R.id.action_button)
        // The dialog is in its out-of-service state: the action reads OK, and OK finishes the
        // whole activity.
        assertEquals("OK", action.text.toString())
        assertEquals(app.getString(R.string.face_swap_module_out_of_service), view.findViewById<TextView>(R.id.description_text).text.toString())
        action.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun doneSkipsTheDialogWithRewardedAccessOrOnTheInterstitialPath() {
        // With the default rewarded flag, both ad types reach loading at once; each round uses a
        // fresh activity.
        for (adType in listOf("rewarded", "inters")) {
            remote("face_swap_ad_type" to adType)
            val activity = openAdjustment()
            pickTemplate(activity, 0)
            find<View>(activity, R.id.btn_done_top).performClick()
            // Template 0 sends its template_1 and face_1 assets as dest_url and dest_type,
            // alongside the photo's uri.
            assertEquals(
                mapOf("uri" to photo, "dest_url" to "file:///android_asset/face_swap/template_1.png", "dest_type" to "file:///android_asset/face_swap/face_1.png"),
                awaitLoading(activity),
            )
            assertEquals(null, dialog(activity))
        }
    }

    @Test
    fun doneOfflineOnTheRewardedPathShowsTheNoInternetDialog() {
        val activity = openAdjustment()
        pickTemplate(activity, 0)
        // The network is cleared after the pick, so only done's check sees the device offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        find<View>(activity, R.id.btn_done_top).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoWifiDialogFragment })
        // The no-internet dialog keeps the screen on adjustment.
        assertEquals(R.id.galbeRioAdjustmentFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun dialogRetryReloadsWatchOffersPremiumWhenOnAndCloseStays() {
        remote("module_rewarded_enable" to false)
        val activity = openAdjustment()
        pickTemplate(activity, 0)
        val done = find<View>(activity, R.id.btn_done_top)
        done.performClick()
        ShadowLooper.idleMainLooper()
        val action = dialog(activity)!!.requireView().findViewById<TextView>(R.id.action_button)

        // Retry loads the ad again; with its flag off it stays out of service.
        val adjustment = (activity.supportFragmentManager.findFragmentById(R.id.face_swap_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // ViewModelProvider on the adjustment fragment returns the SubsViewModel it already holds,
        // the one the dialog observes, so setting its status here changes the dialog.
        val model = ViewModelProvider(adjustment)[SubsViewModel::class.java]
        model.setStatus(SubsStatus.Retry)
        assertEquals("Retry", action.text.toString())
        // Clicking Retry reloads the ad; with the rewarded flag off the load ends out of service,
        // so the text goes back to OK.
        action.performClick()
        assertEquals("OK", action.text.toString())

        // Watch with subscriptions on offers premium; closing it without a purchase stays.
        model.setStatus(SubsStatus.Watch)
        // Watch with subscriptions on opens the premium screen, found by its subscription
        // container; back then closes it.
        action.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.window.decorView.findViewById(subscription.R.id.container))
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        done.performClick()
        ShadowLooper.idleMainLooper()
        // Close dismisses the dialog and leaves the adjustment screen in place.
        dialog(activity)!!.requireView().findViewById<View>(R.id.close_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, dialog(activity))
        assertEquals(R.id.galbeRioAdjustmentFragment, nav(activity).currentDestination!!.id)

        // a rotation closes the dialog, which comes back without the screen's status and listener
        done.performClick()
        ShadowLooper.idleMainLooper()
        // recreate rebuilds the activity; idling lets the restored fragments settle before the
        // checks.
        val rotated = screens.recreate().get().also { ShadowLooper.idleMainLooper() }
        assertEquals(null, dialog(rotated))
        assertEquals(R.id.galbeRioAdjustmentFragment, nav(rotated).currentDestination!!.id)
    }

    @Test
    fun dialogStatesSetItsTextsAndButtons() {
        val activity = openAdjustment()
        // A free-standing view model, not the one held by the adjustment screen, so only the
        // listener here sees the clicks.
        val model = SubsViewModel(app)
        val calls = mutableListOf<String>()
        SubsDialogFragment.show(activity, model, object : SubsListener {
            override fun onWatch() { calls += "watch" }
            override fun onRetry() { calls += "retry" }
            override fun onClose() { calls += "close" }
        })
        ShadowLooper.idleMainLooper()
        val view = dialog(activity)!!.requireView()
        val action = view.findViewById<TextView>(R.id.action_button)
        val switcher = view.findViewById<android.widget.ViewSwitcher>(R.id.switcher)
        // Sets a status, taps the action, then reports the shown view's id, the action text, the
        // description and whether the action has a start icon.
        fun show(status: SubsStatus): List<Any?> {
            model.setStatus(status)
            action.performClick()
            return listOf(switcher.currentView.id, action.text.toString(), view.findViewById<TextView>(R.id.description_text).text.toString(),
                action.compoundDrawablesRelative[0] != null)
        }
        val retryDesc = app.getString(R.string.face_swap_module_retry_desc)
        // Loading shows the loading view; its tap still counts as a retry, as the call list shows.
        assertEquals(R.id.loading_view, show(SubsStatus.Loading)[0])
        assertEquals(listOf(R.id.action_button, "Retry", retryDesc, false), show(SubsStatus.Retry))
        // Retry also shows its description as a toast.
        assertEquals(retryDesc, ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(R.id.action_button, "Retry", retryDesc, false), show(SubsStatus.Failed))
        assertEquals(listOf("retry", "retry", "retry"), calls)
        val outOfService = app.getString(R.string.face_swap_module_out_of_service)
        // Out of service changes the text to OK, and its tap finishes the activity without any
        // listener call.
        assertEquals(listOf(R.id.action_button, "OK", outOfService, false), show(SubsStatus.OutOfService))
        assertTrue(activity.isFinishing)
        // Watch keeps the previous description and gains the start icon; its tap calls onWatch,
        // and the dialog is dismissed once the looper runs.
        assertEquals(listOf(R.id.action_button, "Watch", outOfService, true), show(SubsStatus.Watch))
        assertEquals(listOf("retry", "retry", "retry", "watch"), calls)
        ShadowLooper.idleMainLooper()
        assertEquals(null, dialog(activity))
    }

    @Test
    fun loadOutcomesMapToDialogStatesAndAccessFollowsPurchaseAndTheRewardedFlag() {
        val activity = openAdjustment()
        fun statusOf(result: AdLoadResult): SubsStatus? {
            var status: SubsStatus? = null
            // An ad whose load reports failure at once, so the status comes from whatever
            // loadResult returns.
            val ad = object : RewardedAd("key") {
                override fun load(activity: Activity, lifecycleOwner: LifecycleOwner, timeout: Long?, preloadAd: Boolean, callback: (Boolean) -> Unit) = callback(false)
                override fun loadResult() = result
            }
            // awaitLoad passes the mapped status to the callback; status stays null if the
            // callback is never called.
            RewardAdLoader(activity, activity, 15, ad).awaitLoad { status = it }
            return status
        }
        // Still loading maps to Failed, no ad available and error code 501 map to OutOfService,
        // code 3 maps to Retry, and success sets no status.
        assertEquals(SubsStatus.Failed, statusOf(AdLoadResult.Loading))
        assertEquals(SubsStatus.OutOfService, statusOf(AdLoadResult.Failure(NoAdAvailableError("rewarded", "key"))))
        assertEquals(SubsStatus.OutOfService, statusOf(AdLoadResult.Failure(AdError("rewarded", "key", 501, null))))
        assertEquals(SubsStatus.Retry, statusOf(AdLoadResult.Failure(AdError("rewarded", "key", 3, null))))
        assertEquals(null, statusOf(AdLoadResult.Success(Any())))

        val checker = RewardedAccessChecker()
        remote("module_rewarded_enable" to false)
        // With the flag off, rewarded access is denied for the module keys but allowed for null
        // keys.
        assertEquals(listOf(false, true), listOf(checker.isRewardedAllowed(MainFragment.moduleKeys), checker.isRewardedAllowed(null)))
        // An active purchase grants access even with the flag off; it is reset so that later
        // checks see no purchase.
        CoreSharedPreferences.purchaseIsActive = true
        assertTrue(checker.isRewardedAllowed(MainFragment.moduleKeys))
        CoreSharedPreferences.purchaseIsActive = false
        // The default ad type is REWARDED; a blank face_swap_ad_type resolves to INTERS.
        assertEquals(AdType.REWARDED, AdTypeResolver().resolveAdType())
        remote("face_swap_ad_type" to "")
        assertEquals(AdType.INTERS, AdTypeResolver().resolveAdType())
    }

    @Test
    fun loadingUploadsWaitsForThePushAndShowsTheResultFiles() {
        // ProcessingServerStandIn runs for the block, and use closes it at the end, even on
        // failure.
        ProcessingServerStandIn.start(app).use {
            val activity = openAdjustment()
            pickTemplate(activity, 0)
            find<View>(activity, R.id.btn_done_top).performClick()
            awaitLoading(activity)
            // The upload and the push result arrive asynchronously, so the test waits until the
            // result list holds one entry.
            idleUntil { activity.findViewById<LinearLayout>(R.id.face_swap_result_list)?.childCount == 1 }
            val list = find<LinearLayout>(activity, R.id.face_swap_result_list)
            assertEquals("result.png", list.getChildAt(0).contentDescription)
            // files_path names the directory that holds the result files.
            val path = nav(activity).currentBackStackEntry!!.arguments!!.getString("files_path")!!
            assertTrue(File(path, "result.png").isFile)
        }
    }

    @Test
    fun loadingShowsAFailureWhenTheUploadFails() {
        // No processing server is started here, so the upload fails and the loading text turns to
        // the failed string.
        val activity = openAdjustment()
        pickTemplate(activity, 0)
        find<View>(activity, R.id.btn_done_top).performClick()
        awaitLoading(activity)
        val text = app.getString(R.string.face_swap_module_failed)
        idleUntil { find<TextView>(activity, R.id.face_swap_loading_text).text.toString() == text }
    }
}
