/*
 * Hosts the photo animation screens in a navigation host and picks the first screen from the
 * launching intent. The companion launchers fill the intent with config keys, remote keys and one
 * of three things: a status string, an image uri or a queue marker. onCreate reads these back,
 * attaches a banner ad and then navigates. The status path pushes the queue group and then a
 * status screen, but only on first creation. The queue path rebuilds the graph with the queue
 * group as start, then jumps to a status screen if deeplink data is present. Fragments read
 * configKeys and uriImage from this activity.
 */
package com.example.photoanimatemodule.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.example.apibackend.common.ApiBackendRemoteKeys
import com.example.apibackend.data.ApiBackendDeeplinkData
import com.example.photoanimatemodule.PhotoAnimateHost
import com.example.photoanimatemodule.PhotoAnimateMainActivity
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleActivityPhotoAnimateOperationBinding
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdAttacher.attachAd
import deeplink.readDeeplinkData
import model.ResponseStatus
import viewmodel.PhotoAnimateViewModel

class PhotoAnimateOperationActivity :
    BaseActivity<PhotoAnimateModuleActivityPhotoAnimateOperationBinding>(PhotoAnimateModuleActivityPhotoAnimateOperationBinding::inflate),
    PhotoAnimateHost {

    /**
     * Set only from the intent in onCreate; fragments read it through the host to get their ad
     * keys.
     */
    override var configKeys: ConfigKeys? = null
        private set

    override var remoteKeys: ApiBackendRemoteKeys? = null
        private set

    /**
     * Non-null only when the activity was started through launchWithUri; the preview fragment
     * loads and forwards this value.
     */
    var uriImage: String? = null
        private set

    private val viewModel: PhotoAnimateViewModel by viewModels()
    /**
     * Looked up on first use, which needs the fragment container to be in the layout by then. The
     * cast throws if that id holds no NavHostFragment.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.photo_animate_fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    companion object Launcher {
        /**
         * onCreate recognises "done", "in_progress", "failed" and "time_out". Any other non-null
         * value still pushes the queue group but opens no status screen.
         */
        fun launch(context: Activity, configKeys: ConfigKeys?, remoteKeys: ApiBackendRemoteKeys?, status: String) {
            val i = Intent(context, PhotoAnimateOperationActivity::class.java)
            i.putExtra("configKeys", configKeys)
            i.putExtra("remoteKeys", remoteKeys)
            i.putExtra("direct", status)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }

        fun launchWithUri(context: Activity, configKeys: ConfigKeys?, remoteKeys: ApiBackendRemoteKeys?, uriImage: String) {
            val intent = Intent(context, PhotoAnimateOperationActivity::class.java)
            intent.putExtra("configKeys", configKeys)
            intent.putExtra("remoteKeys", remoteKeys)
            intent.putExtra("uri_image", uriImage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun launchQueue(
            activity: Activity,
            configKeys: ConfigKeys?,
            remoteKeys: ApiBackendRemoteKeys?,
            deeplinkData: ApiBackendDeeplinkData?,
        ) {
            // startActivities puts the last intent on top, so the main activity sits below this
            // one and back navigation from here returns to it.
            val taskStack = arrayOf(
                PhotoAnimateMainActivity.createIntent(activity, configKeys, remoteKeys),
                createQueueIntent(activity, configKeys, deeplinkData),
            )
            activity.startActivities(taskStack)
        }

        /**
         * The intent carries no remote keys, so remoteKeys stays null on the queue path. The
         * deeplink extra is added only when data is present.
         */
        fun createQueueIntent(
            activity: Activity,
            configKeys: ConfigKeys?,
            deeplinkData: ApiBackendDeeplinkData?,
        ): Intent {
            return Intent(activity, PhotoAnimateOperationActivity::class.java).apply {
                putExtra("configKeys", configKeys)
                deeplinkData?.let {
                    putExtra("KEY_API_BACKEND_DEEPLINK_DATA", it)
                }
                putExtra("EXTRA_KEY_OPERATION", "QUEUE")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    /**
     * Reads an optional module style from the theme, falls back to the default PhotoAnimate theme
     * and applies it with force set, so its values override the existing ones. The TypedArray is
     * recycled after use.
     */
    override fun applyTheme() {
        super.applyTheme()
        val typedArray = obtainStyledAttributes(null, R.styleable.PhotoAnimateModuleStyle)
        val themeResId = typedArray.getResourceId(
            R.styleable.PhotoAnimateModuleStyle_photo_animate_module_style,
            R.style.photo_animate_module_PhotoAnimateTheme
        )
        theme.applyStyle(themeResId, true)
        typedArray.recycle()
    }

    /**
     * The queue list, result and preview screens close the whole activity instead of popping back.
     * Every other destination uses the default back handling.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.photoAnimateQueueListFragment,
            R.id.photoAnimateResultFragment,
            R.id.photoAnimatePreviewFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }
        // The view model holds its own copy, and the banner attachment below reads the key from
        // there.
        viewModel.configKeys = configKeys

        attachAd(this) {
            banner(binding.layoutAds, viewModel.configKeys?.bannerEnableKey)
        }

        val direct = intent.getStringExtra("direct")
        // A recreated activity gets these screens back with its restored back stack.
        if (direct != null && savedInstanceState == null) {
            // always navigate to queue group
            navController.navigate(R.id.photoAnimateQueueGroupFragment)

            // then open the screen for the requested status
            when (direct) {
                "done" -> navigateToStatus(ResponseStatus.COMPLETED)
                "in_progress" -> navigateToStatus(ResponseStatus.IN_PROGRESS)
                "failed" -> navigateToStatus(ResponseStatus.FAILED)
                "time_out" -> navigateToStatus(ResponseStatus.TIME_OUT)
            }
        }

        remoteKeys = intent.extras?.let { BundleCompat.getParcelable(it, "remoteKeys", ApiBackendRemoteKeys::class.java) }
        uriImage = intent.getStringExtra("uri_image")

        // Checked independently of "direct", so an intent carrying both a status and the queue
        // marker would run both navigation steps.
        val operation = intent.getStringExtra("EXTRA_KEY_OPERATION")
        if (operation == "QUEUE") {
            val deeplinkData = readDeeplinkData(this)

            // restart the graph at the queue group
            setStartDestination(R.id.photoAnimateQueueGroupFragment)

            // Without deeplink data, the graph stays at the queue group with no status screen
            // opened.
            if (deeplinkData != null) {
                val directions = StatusNavigation.fromDeeplink(
                    deeplinkData.status
                )
                navController.navigate(directions)
            }
        }

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            // builds a description of the change that is not used further
            "controller = [$controller], destination = [$destination], arguments = [$arguments]"
        }
    }

    /**
     * Inflating a fresh graph and assigning it replaces the current graph and its back stack, so
     * the given destination becomes the new root.
     */
    private fun setStartDestination(destinationId: Int) {
        val graph = navController.navInflater.inflate(R.xml.photo_animate_nav_graph)
        graph.setStartDestination(destinationId)
        navController.graph = graph
    }

    /**
     * The enum name is what gets mapped, for example ResponseStatus.COMPLETED passes "COMPLETED"
     * to StatusNavigation.fromStatus.
     */
    fun navigateToStatus(responseStatus: ResponseStatus) {
        val directions = StatusNavigation.fromStatus(responseStatus.name)
        navController.navigate(directions)
    }
}
