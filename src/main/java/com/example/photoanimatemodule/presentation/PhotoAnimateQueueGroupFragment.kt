/*
 * Offers a close button and four status buttons. Each status button shows a fragment interstitial
 * and, in its callback, navigates to the screen for that status. Config keys are copied from the
 * host once, when the binding is created. If the host is missing or is not a PhotoAnimateHost, the
 * ad key passed to every interstitial is null.
 */
package com.example.photoanimatemodule.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.BindingFragment
import com.example.photoanimatemodule.PhotoAnimateHost
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding
import com.helper.ads.library.core.utils.ConfigKeys
import utils.ActivityCheck
import com.helper.ads.library.core.utils.showFragmentInterstitialAd
import model.ResponseStatus

class PhotoAnimateQueueGroupFragment :
    BindingFragment<PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding>(PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding::inflate) {

    /**
     * Stays null until createBinding finds a usable host. It is not refreshed if the host's keys
     * change afterwards.
     */
    private var configKeys: ConfigKeys? = null

    override fun createBinding(): PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding? {
        return binding?.apply {
            // Finishes the whole activity instead of popping back to an earlier screen.
            buttonClose.setOnClickListener {
                requireActivity().finish()
            }

            val ctx = activity
            // Both type checks are needed: the keys come from PhotoAnimateHost, and the activity
            // must also be an Activity.
            if (ActivityCheck.isAvailable(ctx) && ctx is Activity && ctx is PhotoAnimateHost) {
                configKeys = ctx.configKeys
            }

            // Each button uses its own tag, so the ad helper can tell the four entry points apart;
            // the callback runs the navigation.
            buttonCompleted.setOnClickListener {
                showFragmentInterstitialAd(
                    fragment = this@PhotoAnimateQueueGroupFragment,
                    key = configKeys?.interstitialEnableKey,
                    tag = "PHOTO_ANIMATE_TAG_INTERSTITIAL_COMPLETE_BUTTON",
                    callback = {
                        navigateToStatus(ResponseStatus.COMPLETED)
                    }
                )
            }

            buttonTimeOut.setOnClickListener {
                showFragmentInterstitialAd(
                    fragment = this@PhotoAnimateQueueGroupFragment,
                    key = configKeys?.interstitialEnableKey,
                    tag = "PHOTO_ANIMATE_TAG_INTERSTITIAL_TIME_OUT_BUTTON",
                    callback = {
                        navigateToStatus(ResponseStatus.TIME_OUT)
                    }
                )
            }

            buttonFailed.setOnClickListener {
                showFragmentInterstitialAd(
                    fragment = this@PhotoAnimateQueueGroupFragment,
                    key = configKeys?.interstitialEnableKey,
                    tag = "PHOTO_ANIMATE_TAG_INTERSTITIAL_FAILED_BUTTON",
                    callback = {
                        navigateToStatus(ResponseStatus.FAILED)
                    }
                )
            }

            buttonInProgress.setOnClickListener {
                showFragmentInterstitialAd(
                    fragment = this@PhotoAnimateQueueGroupFragment,
                    key = configKeys?.interstitialEnableKey,
                    tag = "PHOTO_ANIMATE_TAG_INTERSTITIAL_IN_PROGRESS_BUTTON",
                    callback = {
                        navigateToStatus(ResponseStatus.IN_PROGRESS)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Maps the enum name the same way the activity does, but navigates through this fragment's own
     * NavController. It must only be called while the fragment is attached to its navigation host.
     */
    fun navigateToStatus(responseStatus: ResponseStatus) {
        val directions = StatusNavigation.fromStatus(responseStatus.name)
        findNavController().navigate(directions)
    }
}
