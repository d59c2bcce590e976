package com.zalvono.enhancephotos.photostudio

import app.databinding2.FragmentMainBinding
import app.di.BindingFragment
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.galberio.presentation.GalbeRioOperationActivity

/** The home screen: one card per tool; each module joins its own card. */
class MainFragment : BindingFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    override fun createBinding(): FragmentMainBinding? = binding?.apply {
        btnClothesChanger.setOnClickListener { GalbeRioOperationActivity.launch(requireActivity(), moduleKeys) }
    }

    companion object {
        /** The remote-config keys of the modules' ads, as RemoteConfigDefaults names them. */
        val moduleKeys = ConfigKeys("module_banner_enable", "module_inters_enable", "module_rewarded_enable", "module_native_enable")
    }
}
