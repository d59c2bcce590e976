/*
 * Shows the home grid of tool cards. Each card starts its module's activity with the shared ad
 * keys in moduleKeys. openPhotoAnimate and moduleKeys live in the companion so that MainActivity's
 * drawer and App's rewarded ad use the same launch path and the same keys as these cards.
 */
package com.zalvono.enhancephotos.photostudio

import app.databinding2.FragmentMainBinding
import android.app.Activity
import app.di.BindingFragment
import app.di.RemoteConfigDefaults
import com.example.photoanimatemodule.PhotoAnimateMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.objectremovermodule.presentation.GalnoRioMainActivity
import lib.module.galberio.presentation.GalbeRioOperationActivity
import lib.module.photoeditor.PhotoEditorActivity
import lib.module.collagemodule.CollageMainActivity

/** The home screen: one card per tool; each module joins its own card. */
class MainFragment : BindingFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    override fun createBinding(): FragmentMainBinding? = binding?.apply {
        // requireActivity is safe to call here, because click listeners only fire while the
        // fragment's view is shown.
        btnPhotoAnimate.setOnClickListener { openPhotoAnimate(requireActivity()) }
        btnGalnoRio.setOnClickListener { GalnoRioMainActivity.start(requireActivity(), moduleKeys) }
        btnClothesChanger.setOnClickListener { GalbeRioOperationActivity.launch(requireActivity(), moduleKeys) }
        btnPhotoEditor.setOnClickListener { PhotoEditorActivity.start(requireActivity(), moduleKeys) }
        btnCollageMaker.setOnClickListener { CollageMainActivity.start(requireActivity(), moduleKeys) }
    }

    companion object {
        /**
         * Builds the photo-animate launch intent from the module's ad keys and
         * RemoteConfigDefaults.remoteKeys, then starts it from the given activity.
         */
        fun openPhotoAnimate(activity: Activity) =
            activity.startActivity(PhotoAnimateMainActivity.createIntent(activity, moduleKeys, RemoteConfigDefaults.remoteKeys))

        /** The remote-config keys of the modules' ads, as RemoteConfigDefaults names them. */
        val moduleKeys = ConfigKeys("module_banner_enable", "module_inters_enable", "module_rewarded_enable", "module_native_enable")
    }
}
