/*
 * Lets the user pick a photo for object removal from the camera or the gallery. Each button first
 * gets the interstitial key from the host GalnoRioMainActivity and shows an interstitial, and the
 * picker opens only in that callback. A picked uri is then turned into directions and navigated
 * to.
 */
package lib.module.objectremovermodule.presentation

import android.net.Uri
import com.helper.ads.library.core.utils.AdAttacher
import utils.ActivityCheck
import extensions.safeNavigateTo
import lib.module.objectremovermodule.databinding.ObjectRemoverModuleFragmentSelectionBinding
import picker.BaseUriFragment

class GalnoRioModuleSelectionFragment : BaseUriFragment<ObjectRemoverModuleFragmentSelectionBinding>(
    ObjectRemoverModuleFragmentSelectionBinding::inflate
) {
    override val eventPrefix: String = "object_remover_"

    /**
     * The uri is passed on in its string form, and navigation goes through safeNavigateTo with the
     * GalnoRioSelectionDirections factory.
     */
    override fun onUriSelected(uri: Uri) {
        safeNavigateTo(GalnoRioSelectionDirections) {
            create(uri.toString())
        }
    }

    /**
     * When binding is null, no listener is set and null is returned.
     */
    override fun onCreateBinding(): ObjectRemoverModuleFragmentSelectionBinding? = binding?.apply {
        btnCamera.setOnClickListener {
            // A click does nothing unless the host is a valid GalnoRioMainActivity, because
            // the ad keys come from it. The camera opens only from the showInterstitial callback.
            activity?.takeIf { ActivityCheck.isAvailable(it) }?.let { activity ->
                if (activity is GalnoRioMainActivity) {
                    val keys = activity.configKeys
                    AdAttacher.showInterstitial(activity, keys?.interstitialEnableKey, "object_remover_btn_camera") {
                        openCamera()
                    }
                }
            }
        }
        // Uses the same guard as the camera button with its own event name; openGallery runs only
        // from the interstitial callback.
        btnGallery.setOnClickListener {
            activity?.takeIf { ActivityCheck.isAvailable(it) }?.let { activity ->
                if (activity is GalnoRioMainActivity) {
                    val keys = activity.configKeys
                    AdAttacher.showInterstitial(activity, keys?.interstitialEnableKey, "object_remover_btn_gallery") {
                        openGallery()
                    }
                }
            }
        }
    }
}
