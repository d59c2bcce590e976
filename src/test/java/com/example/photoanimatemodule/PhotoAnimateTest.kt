/*
 * Drives the photo-animate module through its screens under Robolectric. The tests cover the home
 * entry, the preview, the animation list and its video preview, the rewarded dialog, upload and
 * push, the status lists read from the store, the notification deep link and the access limits.
 * The helpers start PhotoAnimateOperationActivity from the intent that a plain host activity
 * launched. They then read the current destination and the shown fragment from its nav host. Tests
 * that switch off ad fill rely on the After method to turn it back on.
 */
package com.example.photoanimatemodule

import access.FeatureAccessChecker
import access.FeatureAccessResult
import ads.AdStandIn
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import app.di.IdRes
import app.di.RemoteConfigDefaults
import com.example.apibackend.data.ApiBackendDeeplinkData
import com.example.apibackend.idleUntil
import com.example.apibackend.pngFile
import com.example.apibackend.service.FCMService
import com.example.photoanimatemodule.presentation.PhotoAnimateAdjustmentFragment
import com.example.photoanimatemodule.presentation.PhotoAnimateOperationActivity
import com.example.photoanimatemodule.presentation.PhotoAnimatePreviewFragment
import com.example.photoanimatemodule.presentation.PhotoAnimateQueueGroupFragment
import com.example.photoanimatemodule.presentation.PhotoAnimateQueueListFragment
import com.zalvono.enhancephotos.photostudio.MainActivity
import com.zalvono.enhancephotos.photostudio.MainFragment
import kotlinx.coroutines.runBlocking
import model.ResponseStatus
import model.StatusType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import photo.animate.reward.RewardedDialogFragment
import repository.StatusRepository
import standins.push.PushTransportStandIn
import standins.server.ProcessingServerStandIn
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PhotoAnimateTest {
    /**
     * This is a getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val keys = MainFragment.moduleKeys
    private val limits = RemoteConfigDefaults.remoteKeys
    /**
     * The store is created lazily, at first use inside a test.
     */
    private val store by lazy { StatusRepository(app) }

    @After
    fun fillAds() {
        // Ad fill is turned back on after each test, so a test that switched it off does not
        // affect the next one.
        AdStandIn.fill = true
    }

    private fun idle() = ShadowLooper.idleMainLooper()
    /**
     * A plain activity is used only as a launcher, and its started intents are read back through
     * its shadow.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * After setup, the main looper is idled so the nav host's pending fragment transactions finish
     * before any assertion.
     */
    private fun start(intent: Intent) =
        Robolectric.buildActivity(PhotoAnimateOperationActivity::class.java, intent).setup().get().also { idle() }
    private fun PhotoAnimateOperationActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.photo_animate_fragment_container) as NavHostFragment
    private fun PhotoAnimateOperationActivity.destination() = navHost().navController.currentDestination!!.id
    /**
     * The primary navigation fragment of the nav host is the screen currently shown.
     */
    private fun PhotoAnimateOperationActivity.screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!
    private fun photo() = Uri.fromFile(pngFile(app, 0xFF336699.toInt())).toString()

    private fun openWithPhoto(uri: String = photo()): PhotoAnimateOperationActivity {
        val host = host()
        // launchWithUri only starts the activity from host, and the next line builds it from that
        // intent.
        PhotoAnimateOperationActivity.launchWithUri(host, keys, limits, uri)
        return start(shadowOf(host).nextStartedActivity)
    }

    private fun adjustment(): Pair<PhotoAnimateOperationActivity, PhotoAnimateAdjustmentFragment> {
        val op = openWithPhoto()
        (op.screen() as PhotoAnimatePreviewFragment).binding!!.buttonDone.performClick()
        idle()
        // Pressing Done on the preview must lead to the adjustment screen.
        return op to op.screen() as PhotoAnimateAdjustmentFragment
    }

    private fun PhotoAnimateAdjustmentFragment.pick(position: Int) {
        // This only works for an item that is already laid out, because
        // findViewHolderForAdapterPosition returns null otherwise.
        binding!!.rvAnimations.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun PhotoAnimateAdjustmentFragment.confirm(): RewardedDialogFragment {
        binding!!.btnDoneBottom.performClick()
        // The dialog is added to the fragment manager later, so the test waits for its tag before
        // looking it up.
        idleUntil { parentFragmentManager.findFragmentByTag("photo_animate_rewarded") != null }
        return parentFragmentManager.findFragmentByTag("photo_animate_rewarded") as RewardedDialogFragment
    }

    private fun RewardedDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun homeCardOpensTheModuleWhosePickedPhotoOpensThePreviewInTheModuleTheme() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val homeScreen = (home.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
        homeScreen.binding!!.btnPhotoAnimate.performClick()
        // The module's main activity is built from the intent the home card started, and must
        // receive the default remote keys.
        val main = Robolectric.buildActivity(PhotoAnimateMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals(limits, main.remoteKeys)
        main.binding.btnPickPhoto.performClick()
        // Picking a photo uses ACTION_GET_CONTENT for a result, and the chosen uri is fed back
        // through receiveResult.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val uri = photo()
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))

        val op = start(shadowOf(main).nextStartedActivity)
        assertEquals(R.id.photoAnimatePreviewFragment, op.destination())
        assertEquals(uri, op.uriImage)
        // The ad keys from the home screen must arrive unchanged in the operation activity.
        assertEquals("module_banner_enable", op.configKeys!!.bannerEnableKey)
        // The attribute resolves only if the module's own theme is applied.
        assertTrue(op.theme.resolveAttribute(R.attr.photo_animate_module_rewarded_img, TypedValue(), true))
        // A back press on the first screen finishes the activity.
        op.onBackPressed()
        assertTrue(op.isFinishing)
    }

    @Test
    fun previewContinuesToTheAnimationsAndRetryLeaves() {
        val (op, _) = adjustment()
        assertEquals(R.id.photoAnimateAdjustmentFragment, op.destination())
        val again = openWithPhoto()
        (again.screen() as PhotoAnimatePreviewFragment).binding!!.buttonRetry.performClick()
        // Retry on the preview leaves the module screen rather than going back in it.
        assertTrue(again.isFinishing)
    }

    @Test
    fun aTappedAnimationPlaysItsPreviewAndDoneWithoutOneAsksForIt() {
        val (op, adj) = adjustment()
        val b = adj.binding!!
        // The list holds four animations, and the top Done button stays hidden until one is
        // chosen.
        assertEquals(4, b.rvAnimations.adapter!!.itemCount)
        assertEquals(View.GONE, b.btnDoneTop.visibility)
        adj.pick(1)
        assertEquals(View.VISIBLE, b.btnDoneTop.visibility)
        assertEquals(b.playerView, b.viewSwitcher.currentView)
        // The item at position 1 plays its clip from the app assets.
        assertEquals(Uri.parse("asset:///photo_animate/smile.mp4"), adj.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri)
        // Tapping the original leaves no animation chosen, so Done then shows the no-selection
        // toast.
        b.imgOriginal.performClick()
        b.btnDoneTop.performClick()
        assertEquals(app.getString(R.string.photo_animate_module_no_selection), ShadowToast.getTextOfLatestToast())

        // forward and back: the screen's new view previews on a live player
        op.navHost().navController.navigate(R.id.photoAnimateQueueGroupFragment)
        idle()
        op.onBackPressed()
        idle()
        adj.pick(2)
        // After coming back, the recreated view must be attached to a player that has not been
        // released.
        assertFalse((adj.binding!!.playerView.player as ExoPlayer).isReleased)
    }

    @Test
    fun confirmingAfterTheRewardUploadsRecordsTheRequestAndThePushNotifies() {
        // Each test starts its own server and closes it in finally, even when an assertion fails.
        val server = ProcessingServerStandIn.start(app)
        try {
            PushTransportStandIn.initializeFirebase(app)
            // POST_NOTIFICATIONS is granted ahead of time, so the notification can be checked at
            // the end.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val (op, adj) = adjustment()
            // Position 0 is the animation that reaches the server as wave.
            adj.pick(0)
            val dialog = adj.confirm()
            idle()
            // With an ad loaded, the dialog offers to watch it.
            assertEquals(app.getString(R.string.photo_animate_module_watch), dialog.text(R.id.reward_watch_btn))
            dialog.requireView().findViewById<View>(R.id.reward_watch_btn).performClick()
            idle()
            // Watching the reward leads to the result screen, and the activity then finishes by
            // itself.
            assertEquals(R.id.photoAnimateResultFragment, op.destination())
            idleUntil { op.isFinishing }
            val run = server.runRequests.single()
            assertEquals("wave", run["animation"].asString)
            assertEquals("animationer", run["style"].asString)
            // The id sent to the server is the same id that was stored locally for the request.
            assertEquals(run["id"].asString, runBlocking { store.getRequests() }.single().id)

            val manager = app.getSystemService(NotificationManager::class.java)
            idleUntil { shadowOf(manager).getNotification(FCMService.FCM_PHOTO_NOTIFICATION_ID) != null }
            // The server's push, and not the upload, is what marks the stored request completed.
            assertEquals(StatusType.COMPLETED, runBlocking { store.getRequests() }.single().status)
        } finally {
            server.close()
        }
    }

    @Test
    fun rewardedDialogRetriesAFailedLoadAndItsWatchedResultReachesTheAdjustment() {
        // With no ad fill, loading fails, and the dialog and a toast both show the retry text.
        AdStandIn.fill = false
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (op, adj) = adjustment()
        adj.pick(2)
        val dialog = adj.confirm()
        idle()
        assertEquals(app.getString(R.string.photo_animate_module_retry), dialog.text(R.id.reward_watch_btn))
        assertEquals(app.getString(R.string.photo_animate_module_retry_desc), dialog.text(R.id.desc_text))
        assertEquals(app.getString(R.string.photo_animate_module_retry_desc), ShadowToast.getTextOfLatestToast())

        AdStandIn.fill = true
        // The first click after fill returns only reloads the ad and asks the user to watch it.
        dialog.requireView().findViewById<View>(R.id.reward_watch_btn).performClick()
        idle()
        assertEquals(app.getString(R.string.photo_animate_module_please_watch), dialog.text(R.id.desc_text))
        // The second click watches the ad, and the result reaches the adjustment screen, which
        // moves on to the result.
        dialog.requireView().findViewById<View>(R.id.reward_watch_btn).performClick()
        idle()
        assertEquals(R.id.photoAnimateResultFragment, op.destination())
    }

    @Test
    fun queueGroupButtonsOpenTheStatusListReadFromTheStore() {
        val now = System.currentTimeMillis()
        runBlocking {
            // This request is one millisecond past the timeout, so only it appears under time-out.
            store.insertRequest("late", Date(now - ResponseStatus.TIMEOUT_MS - 1))
            store.insertRequest("running")
            store.insertRequest("done")
            store.updateStatus("done", StatusType.COMPLETED, "/results/done")
        }
        val host = host()
        // The queue extra opens the queue group screen first.
        PhotoAnimateOperationActivity.launch(host, keys, limits, "queue")
        val op = start(shadowOf(host).nextStartedActivity)
        assertEquals(R.id.photoAnimateQueueGroupFragment, op.destination())
        (op.screen() as PhotoAnimateQueueGroupFragment).binding!!.buttonTimeOut.performClick()
        idle()
        val list = (op.screen() as PhotoAnimateQueueListFragment).binding!!
        // The list adapter is set only after the store has been read, so the test waits for it.
        idleUntil { list.listRequests.adapter != null }
        assertEquals(app.getString(R.string.photo_animate_module_time_out), list.txtTitle.text.toString())
        assertEquals(1, list.listRequests.adapter.count)
        // One back press from the list finishes the whole activity.
        op.onBackPressed()
        assertTrue(op.isFinishing)
    }

    @Test
    fun notificationTapOpensTheCompletedListAboveTheModuleStart() {
        runBlocking {
            store.insertRequest("done")
            store.updateStatus("done", StatusType.COMPLETED, "/results/done")
        }
        val tap = Intent(app, MainActivity::class.java)
            .putExtra(FCMService.KEY_API_BACKEND_DEEPLINK_DATA, ApiBackendDeeplinkData("/results/done", "animationer"))
        val home = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // one task: the module's start underneath, the queue on top
        val op = start(shadowOf(home).nextStartedActivity)
        // Home also started the module's main activity, which sits underneath the queue.
        assertEquals(PhotoAnimateMainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(R.id.photoAnimateQueueListFragment, op.destination())
        val list = (op.screen() as PhotoAnimateQueueListFragment).binding!!
        idleUntil { list.listRequests.adapter != null }
        assertEquals(app.getString(R.string.photo_animate_module_completed), list.txtTitle.text.toString())
        // The item's text ends with the record's result path.
        assertTrue(list.listRequests.adapter.getItem(0).toString().endsWith("/results/done"))
    }

    @Test
    fun statusExtraOpensItsListAndARewardSwitchedOffIsOutOfService() {
        val host = host()
        // The failed extra opens the status list filtered to failed requests.
        PhotoAnimateOperationActivity.launch(host, keys, limits, "failed")
        val screens = Robolectric.buildActivity(PhotoAnimateOperationActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        // The back-stack count is taken before recreation so it can be compared afterwards.
        val entries = screens.get().navHost().childFragmentManager.backStackEntryCount
        // a rotation restores the screens once, without opening them again
        val op = screens.recreate().get().also { idle() }
        assertEquals(entries, op.navHost().childFragmentManager.backStackEntryCount)
        assertEquals(R.id.photoAnimateQueueListFragment, op.destination())
        // The list receives the status name as its response_status argument.
        assertEquals("FAILED", op.screen().arguments!!.getString("response_status"))

        var result: String? = null
        // The dialog reports which button was used through this fragment result key.
        op.supportFragmentManager.setFragmentResultListener("KEY_REQUEST_REWARDED_CLICK_STATE", op) { _, b ->
            result = b.getString("KEY_REQUEST_REWARDED_CLICK_STATE")
        }
        // The dialog is shown with the key photo_animate_rewarded_off and the tag off. It reads as
        // out of service, and its button dismisses it and reports that as the click state.
        RewardedDialogFragment.show(op.supportFragmentManager, "photo_animate_rewarded_off", "off")
        idle()
        val dialog = op.supportFragmentManager.findFragmentByTag("off") as RewardedDialogFragment
        assertEquals(app.getString(R.string.photo_animate_module_out_of_service), dialog.text(R.id.desc_text))
        dialog.requireView().findViewById<View>(R.id.reward_watch_btn).performClick()
        idle()
        assertEquals("KEY_REQUEST_REWARDED_CLICKED_DISMISS", result)
    }

    @Test
    fun limitsCountRunningRequestsAndTodaysRequests() = runBlocking {
        val checker = FeatureAccessChecker(app)
        val now = System.currentTimeMillis()
        // With no limits to check against, a reward is always offered.
        assertEquals(FeatureAccessResult.RewardedAvailable, checker.check(null))
        store.insertRequest("yesterday", Date(now - 24 * 3600_000L))
        store.updateStatus("yesterday", StatusType.COMPLETED)
        // A request completed yesterday does not count against today's limit.
        assertEquals(FeatureAccessResult.RewardedAvailable, checker.check(limits))
        store.insertRequest("running")
        // A request still running blocks the feature.
        assertEquals(FeatureAccessResult.Unavailable, checker.check(limits))
        store.updateStatus("running", StatusType.FAILED)
        store.insertRequest("today")
        store.updateStatus("today", StatusType.COMPLETED)
        // Once the running request has failed, one request completed today is enough to require a
        // purchase under the default limits.
        assertEquals(FeatureAccessResult.PurchaseRequired, checker.check(limits))
        // a request that never answered times out and no longer counts as running
        store.insertRequest("stuck", Date(now - ResponseStatus.TIMEOUT_MS))
        // The request is exactly TIMEOUT_MS old and already counts as timed out, so the boundary
        // is inclusive.
        assertEquals(ResponseStatus.TIME_OUT, ResponseStatus.of(store.getRequests().last(), now))
        assertEquals(FeatureAccessResult.PurchaseRequired, checker.check(limits))
    }
}
