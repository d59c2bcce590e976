/*
 * Hosts the app's home: a toolbar whose navigation icon opens the drawer, a settings button, a
 * premium button whose visibility follows shouldShowPremium, and drawer entries that each close
 * the drawer and start one tool module with MainFragment.moduleKeys. On first creation only, it
 * forwards deeplink data to the photo-animate queue. On each creation it shows the no-internet
 * dialog when offline. Back handling is taken over by onBack. ExitDialogFragment reports the
 * user's choice through onExit and onDismissed.
 */
package com.zalvono.enhancephotos.photostudio

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.ActivityMainBinding
import app.di.HiltBaseActivity
import app.di.IdRes
import app.di.RemoteConfigDefaults
import app.di.StringRes
import com.example.photoanimatemodule.presentation.PhotoAnimateOperationActivity
import common.ViewUtils
import deeplink.readDeeplinkData
import lib.module.collagemodule.CollageMainActivity
import lib.module.galberio.presentation.GalbeRioOperationActivity
import lib.module.photoeditor.PhotoEditorActivity
import premium.PremiumHost
import lib.module.objectremovermodule.presentation.GalnoRioMainActivity
import review.RateDialog
import utils.isOnline

/**
 * Home: toolbar, drawer and the nav host whose graph holds the home screen and the settings.
 * Back closes the drawer, then leaves a sub-screen, then asks before exiting.
 */
class MainActivity : HiltBaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ExitDialogFragment.ExitListener {

    /**
     * Looked up on every access, so it requires the nav host fragment to be present in the layout
     * whenever this property is read.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // Navigates by destination id, so settings is pushed onto the back stack that onBack later
        // pops.
        binding.btnSettings.setOnClickListener { navController.navigate(IdRes.settingsFragment2) }
        (application as App).shouldShowPremium(this) { binding.btnSubs.isVisible = it }
        binding.btnSubs.setOnClickListener { (application as PremiumHost).showPremium(this) {} }
        // Each drawer action closes the drawer before starting its screen, so the drawer is shut
        // when the user returns.
        binding.drawerBody.btnRate.setOnClickListener { closeDrawer(); RateDialog.show(this) {} }
        binding.drawerBody.btnGalnoRio.setOnClickListener { closeDrawer(); GalnoRioMainActivity.start(this, MainFragment.moduleKeys) }
        binding.drawerBody.btnShare.setOnClickListener { closeDrawer(); ViewUtils.shareApp(this, StringRes.share_new) }
        binding.drawerBody.btnPhotoAnimate.setOnClickListener { closeDrawer(); MainFragment.openPhotoAnimate(this) }
        binding.drawerBody.btnCollageMaker.setOnClickListener { closeDrawer(); CollageMainActivity.start(this, MainFragment.moduleKeys) }
        binding.drawerBody.btnClothesChanger.setOnClickListener { closeDrawer(); GalbeRioOperationActivity.launch(this, MainFragment.moduleKeys) }
        binding.drawerBody.btnPhotoEditor.setOnClickListener { closeDrawer(); PhotoEditorActivity.start(this, MainFragment.moduleKeys) }
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this) { onBack() }
        // a result notification's tap (forwarded by the splash) opens the photo-animate queue
        if (savedInstanceState == null) readDeeplinkData(this)?.let {
            PhotoAnimateOperationActivity.launchQueue(this, MainFragment.moduleKeys, RemoteConfigDefaults.remoteKeys, it)
        }
        // Runs on every onCreate, including recreation.
        if (!isOnline()) {
            NoWifiDialogFragment.show(this) {}
        }
    }

    fun closeDrawer() = binding.drawerLayout.closeDrawer(GravityCompat.START)

    private fun onBack() {
        // Order matters. With the drawer open on the settings screen, the first back only closes
        // the drawer, the second pops to home, and the third asks before exiting.
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> closeDrawer()
            navController.previousBackStackEntry != null -> navController.popBackStack()
            else -> ExitDialogFragment.show(this, this)
        }
    }

    /**
     * finishAffinity closes this activity and any below it in the task that share its affinity.
     */
    override fun onExit() = finishAffinity()

    /**
     * Dismissing the exit dialog keeps the app as it was.
     */
    override fun onDismissed() {}
}
