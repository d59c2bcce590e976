/*
 * Shows the image handed to the host activity and offers two buttons, each behind an interstitial
 * ad. Done is wired only when the host is the operation activity and holds a uri. After the ad,
 * Done navigates onward with that uri if feature access is granted; otherwise the application's ad
 * display is called. Retry shows an interstitial and then closes the host activity.
 */
package com.example.photoanimatemodule.presentation

import android.net.Uri
import app.di.BindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.photoanimatemodule.R
import com.example.photoanimatemodule.databinding.PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding
import com.helper.ads.library.core.utils.AdsApplicationListener
import com.helper.ads.library.core.utils.FeatureAccess
import utils.ActivityCheck
import com.helper.ads.library.core.utils.safeNavigate
import com.helper.ads.library.core.utils.showInterstitialAd

class PhotoAnimatePreviewFragment :
    BindingFragment<PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding>(PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding::inflate) {

    override fun createBinding(): PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding? {
        return binding?.apply {
            // The dimension resource is in pixels and is truncated to an int for RoundedCorners;
            // for example, 27.5 becomes 27.
            val cornerRadius = resources.getDimension(R.dimen.dp_10)
            val act = activity
            if (ActivityCheck.isAvailable(act) && act is PhotoAnimateOperationActivity) {
                // Without a uri, no image is loaded and the Done button gets no listener, so
                // tapping it does nothing.
                if (act.uriImage != null) {
                    Glide.with(requireContext())
                        .load(Uri.parse(act.uriImage))
                        .transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
                        .into(imagePreview)

                    buttonDone.setOnClickListener {
                        // The activity is read again at click time because the fragment may have
                        // been detached since the listener was set.
                        val host = activity
                        if (ActivityCheck.isAvailable(host) && host is PhotoAnimateOperationActivity) {
                            val configKeys = host.configKeys
                            showInterstitialAd(
                                activity = host,
                                key = configKeys?.interstitialEnableKey,
                                tag = "photo_animate_preview_done",
                                callback = {
                                    if (FeatureAccess.isGranted(host)) {
                                        // uriImage has a private setter assigned only in the
                                        // activity's onCreate, and it was non-null when this
                                        // listener was attached.
                                        val directions = PreviewNavigation.create(host.uriImage!!)
                                        safeNavigate(this@PhotoAnimatePreviewFragment, directions)
                                    } else {
                                        (host.application as AdsApplicationListener).showAd(host)
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Wired regardless of the uri, so Retry works even when Done is inert.
            buttonRetry.setOnClickListener {
                val host = activity
                if (ActivityCheck.isAvailable(host) && host is PhotoAnimateOperationActivity) {
                    val configKeys = host.configKeys
                    showInterstitialAd(
                        activity = host,
                        key = configKeys?.interstitialEnableKey,
                        tag = "photo_animate_preview_retry",
                        callback = {
                            host.finish()
                        }
                    )
                }
            }
        }
    }
}
