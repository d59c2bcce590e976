/*
 * Wires the settings screen: the binding's views get their listeners, initial states and
 * visibility when createBinding runs. A single purchase flag decides whether the subscription row
 * shows, and it is also fed into the consent row's visibility once the asynchronous consent status
 * arrives. Click and switch handlers are private companion functions that receive the fragment
 * explicitly. The ad button goes through showInterstitialAd, which acts only when the host is an
 * available MainActivity.
 */
package com.zalvono.enhancephotos.photostudio

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import app.di.HiltBaseFragment
import app.di.StringRes
import com.helper.ads.library.core.utils.CoreSharedPreferences
import common.ViewUtils
import consent.ConsentManager
import databinding.SettingsBinding
import review.RateDialog
import sound.SoundController
import sound.SoundPreferences
import utils.ActivityCheck
import utils.ActivityDialogs
import utils.RemoteConfig

class SettingsFragment : HiltBaseFragment<SettingsBinding>(SettingsBinding::inflate) {

    /**
     * When binding is null, nothing is wired and null is returned.
     */
    override fun createBinding(): SettingsBinding? = binding?.apply {


        // True only when both the remote flag and the stored purchase state are true. For example,
        // remote true with no active purchase gives false, which hides the subscription row.
        val isPurchaseEnable =
            RemoteConfig.getBoolean("subscribe_enable")
                    && CoreSharedPreferences.purchaseIsActive

        // The consent row is updated only inside this callback, so until the callback fires it
        // keeps its layout-defined visibility. No check runs at all if the activity is
        // unavailable.
        activity.takeIf { ActivityCheck.isAvailable(it) }?.let { context ->
            ConsentManager.checkConsentStatus(context) { consentStatus ->
                updateConsentVisibility(this, isPurchaseEnable, consentStatus)
            }
        }

        btnBack.setOnClickListener { onBackClicked(this@SettingsFragment, it) }

        btnAd.setOnClickListener { onShowAdClicked(this@SettingsFragment, it) }

        btnRate.setOnClickListener { onRateClicked(this@SettingsFragment, it) }

        btnShare.setOnClickListener { onShareClicked(this@SettingsFragment, it) }

        // The switch is set before its listener is attached, so this initial value is not written
        // back.
        context?.let { switchSoundMode.isChecked = SoundPreferences.isEnabled(it) }
        switchSoundMode.setOnCheckedChangeListener { buttonView, checked -> onSwitchChanged(this@SettingsFragment, buttonView, checked) }


        consentLayout.setOnClickListener { openConsentForm(this@SettingsFragment, it) }

        llSubscription.apply {
            visibility = if (!isPurchaseEnable) View.GONE else View.VISIBLE
            setOnClickListener { openSubscriptions(this@SettingsFragment, it) }
        }

    }

    fun showInterstitialAd() {
        ActivityCheck.apply {
            (activity.takeIf { isAvailable(it) && (it is MainActivity) } as? MainActivity)?.let {
                ActivityDialogs.show(it)
            }
        }
    }

    companion object {
        // Consent button only shows when consent is required and no subscription is active
        private fun updateConsentVisibility(
            binding: SettingsBinding,
            isPurchaseEnable: Boolean,
            consentStatus: Int,
        ) {
            binding.consentLayout.apply {
                // Status 2 or 3 combined with a false purchase flag gives VISIBLE; for example,
                // status 3 with the flag true gives GONE, and status 1 always gives GONE.
                val canRequestAds = (consentStatus == 2 || consentStatus == 3)
                visibility =
                    (if (canRequestAds && !isPurchaseEnable) View.VISIBLE else View.GONE)
            }
        }


        private fun openConsentForm(
            currentFragment: SettingsFragment,
            view: View,
        ) {
            ActivityCheck.apply {
                currentFragment.activity.takeIf { isAvailable(it) && (it is MainActivity) }?.let {
                    ConsentManager.showConsentForm(it as MainActivity, true) {
                    }

                }
            }
        }

        private fun openSubscriptions(
            currentFragment: SettingsFragment,
            view: View,
        ) {
            // Restricting the intent to the com.android.vending package sends the subscriptions
            // URL to the Play Store app rather than a browser.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
                setPackage("com.android.vending")
            }
            currentFragment.startActivity(intent)

        }

        private fun onBackClicked(
            currentFragment: SettingsFragment,
            view: View
        ) {
            currentFragment.navigateBackIfPossible()
        }

        private fun onShowAdClicked(
            currentFragment: SettingsFragment,
            view: View
        ) {
            currentFragment.showInterstitialAd()
        }

        private fun onRateClicked(
            currentFragment: SettingsFragment,
            view: View?
        ) {
            RateDialog.apply {
                show(currentFragment) {}
            }

        }

        private fun onShareClicked(
            currentFragment: SettingsFragment,
            view: View,
        ) {
            with(currentFragment.requireContext()) {
                ViewUtils.shareApp(this, StringRes.share_new)
            }
        }

        private fun onSwitchChanged(currentFragment: SettingsFragment, v: CompoundButton, isChecked: Boolean) {
            // Only presses on the switch itself are persisted and applied. The preference is saved
            // before the sound controller is updated.
            if (v.isPressed) {
                SoundPreferences.setEnabled(currentFragment.requireContext(), isChecked)

                SoundController.update(currentFragment.requireContext(), isChecked)
            }
        }



    }
}
